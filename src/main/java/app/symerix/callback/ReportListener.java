/*
 * Opens the report screen for the user shown in UserDetailsActivity when any dialog option is
 * picked.
 */
package app.symerix.callback;

import android.content.Intent;

import app.ui.kit.widget.OptionsDialog;
import com.fennovan.symerix.activity.ReportActivity;
import com.fennovan.symerix.activity.UserDetailsActivity;

public class ReportListener implements OptionsDialog.OptionListener {
    public final UserDetailsActivity activity;

    public ReportListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int pos) {
        Intent intent = new Intent(activity, ReportActivity.class);
        // The reported id comes from activity.userData, and reportType is sent as 0.
        intent.putExtra("reportedUserId", activity.userData.getUserId());
        intent.putExtra("reportType", 0);
        activity.startActivity(intent);
    }
}
