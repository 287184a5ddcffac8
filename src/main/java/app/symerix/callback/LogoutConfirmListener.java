package app.symerix.callback;

import android.app.AlertDialog;
import android.view.View;

import com.fennovan.symerix.activity.LoginActivity;

/**
 * Confirm button of a dialog on the login screen. It closes the dialog, then hands the key logout
 * to e.o.a.a.c1.a.d1.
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
        e.o.a.a.c1.a.d1(activity, "logout");
    }
}
