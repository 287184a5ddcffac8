/*
 * Opens a chat with the matched user on click, passing ChatActivity.start the hxId from the
 * activity's matchBean sub user info. The clicked view is ignored, and matchBean must already hold
 * data.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.LikeEachOther;
import com.fennovan.symerix.message.ChatActivity;

public final class ChatButtonListener implements View.OnClickListener {
    public final LikeEachOther activity;

    @Override
    public final void onClick(View view) {
        LikeEachOther likeEachOther = this.activity;
        ChatActivity.start(likeEachOther, likeEachOther.matchBean.getData().getSubUserInfo().getHxId());
    }

    public ChatButtonListener(LikeEachOther likeEachOther) {
        this.activity = likeEachOther;
    }
}
