/*
 * Opens a cancelable confirm dialog whose choice depends on the activity's pageIndex. A value of 1
 * asks to follow and confirms through SubscribeListener; any other value asks to unfollow and
 * confirms through UnsubscribeListener. The object passed to accept is ignored, and nothing
 * happens until the confirm option is picked.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.UserDetailsActivity;

import app.ui.kit.widget.OptionsDialog;
import io.reactivex.rxjava3.functions.Consumer;

public final class FollowDialogListener implements Consumer {
    public final UserDetailsActivity activity;

    @Override
    public final void accept(Object obj) {
        UserDetailsActivity userDetailsActivity = this.activity;
        if (userDetailsActivity.pageIndex == 1) {
            OptionsDialog optionsDialog = new OptionsDialog(userDetailsActivity);
            optionsDialog.build();
            optionsDialog.setTitle("\n确定关注Ta\n");
            optionsDialog.dialog.setCancelable(true);
            optionsDialog.dialog.setCanceledOnTouchOutside(true);
            optionsDialog.addItem("确定", 1, new SubscribeListener(userDetailsActivity));
            optionsDialog.show();
            // The return keeps the unfollow dialog below from also being built.
            return;
        }
        OptionsDialog unfollowDialog = new OptionsDialog(userDetailsActivity);
        unfollowDialog.build();
        unfollowDialog.setTitle("\n确定不再关注Ta\n");
        unfollowDialog.dialog.setCancelable(true);
        unfollowDialog.dialog.setCanceledOnTouchOutside(true);
        unfollowDialog.addItem("确定", 1, new UnsubscribeListener(userDetailsActivity));
        unfollowDialog.show();
    }

    public FollowDialogListener(UserDetailsActivity userDetailsActivity) {
        this.activity = userDetailsActivity;
    }
}
