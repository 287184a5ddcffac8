package app.community;

import app.chat.ui.FollowAdapter;

public class FollowerItemListener implements FollowAdapter.OnFollowBackListener {
    public final FollowersFragment fragment;

    public FollowerItemListener(FollowersFragment fragment) {
        this.fragment = fragment;
    }
}
