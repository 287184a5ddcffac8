package app.symerix.callback;

import android.app.AlertDialog;
import android.view.View;

import com.fennovan.symerix.activity.LoginActivity;
import app.common.util.CommonUtils;

/**
 * Confirm button of a dialog on the login screen. It closes the dialog, then hands the key logout
 * to CommonUtils.removePref.
 */
public class LogoutConfirmListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;

    public LogoutConfirmListener(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        CommonUtils.removePref(activity, "logout");
    }
}
