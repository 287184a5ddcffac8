/*
 * Turns any click on the bound view into showTipDialog(1) on the OnlineServiceChatActivity,
 * without looking at the view.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.OnlineServiceChatActivity;

public final class ChatModeClickListener implements View.OnClickListener {
    public final OnlineServiceChatActivity activity;

    public ChatModeClickListener(OnlineServiceChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showTipDialog(1);
    }

}
