/*
 * Click handler that cancels the AlertDialog given to its constructor whenever the view it is
 * attached to is tapped.
 */
package app.symerix.callback;

import android.app.AlertDialog;
import android.view.View;

import com.fennovan.symerix.activity.SafetyVerifyActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(SafetyVerifyActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
