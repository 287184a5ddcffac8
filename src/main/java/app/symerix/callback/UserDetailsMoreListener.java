/*
 * Shows the more-options dialog on the user details screen. It is a cancelable OptionsDialog with
 * two items. The block item is handled by BlacklistAddListener with the stored target, and the
 * report item by ReportListener.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.UserDetailsActivity;

import app.ui.kit.widget.OptionsDialog;
import io.reactivex.rxjava3.functions.Consumer;

public final class UserDetailsMoreListener implements Consumer {
    public final UserDetailsActivity activity;
    public final Object target;

    public UserDetailsMoreListener(UserDetailsActivity activity, Object target) {
        this.activity=activity;
        this.target=target;
    }

    @Override
    public final void accept(Object view) {
        UserDetailsActivity activity = this.activity;
        Object target = this.target;
        OptionsDialog optionsDialog = new OptionsDialog(activity);
        // build() is called before the dialog field is used and before any item is added.
        optionsDialog.build();
        optionsDialog.dialog.setCancelable(true);
        optionsDialog.dialog.setCanceledOnTouchOutside(true);
        optionsDialog.addItem("拉黑", 1, new BlacklistAddListener(activity, target));
        optionsDialog.addItem("举报", 1, new ReportListener(activity));
        optionsDialog.show();
    }
}
