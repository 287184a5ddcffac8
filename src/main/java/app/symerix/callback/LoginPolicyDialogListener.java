/*
 * Confirm handler for a policy dialog on the login screen. It ticks agreeCheckBox and cancels the
 * dialog, leaving the activity open so login can continue.
 */
package app.symerix.callback;

import android.app.AlertDialog;
import android.view.View;

import com.fennovan.symerix.activity.LoginActivity;

public class LoginPolicyDialogListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;

    public LoginPolicyDialogListener(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.agreeCheckBox.setChecked(true);
        dialog.cancel();
    }
}
