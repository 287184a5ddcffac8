/*
 * Confirm handler for a login screen dialog. It stores true under "First" in MmkvStore, cancels
 * the dialog, then finishes the login activity.
 */
package app.symerix.callback;

import android.app.AlertDialog;
import android.view.View;

import com.fennovan.symerix.activity.LoginActivity;
import app.chat.MmkvStore;

public class LoginFirstDialogConfirmListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;

    public LoginFirstDialogConfirmListener(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MmkvStore.putValue("First", true);
        dialog.cancel();
        activity.finish();
    }
}
