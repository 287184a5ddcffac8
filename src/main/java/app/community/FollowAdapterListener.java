/*
 * Carries the FollowListFragment for the unfollow flow; SubscriptionCancelListener reaches the
 * fragment through this field.
 */
package app.community;

import app.chat.ui.FollowAdapter;

public class FollowAdapterListener implements FollowAdapter.OnCancelFollowListener {

    public final FollowListFragment fragment;

    public FollowAdapterListener(FollowListFragment fragment) {
        this.fragment = fragment;
    }
}
