/*
 * Back handler for ProblemDetailsActivity. It clears removeOnStop, calls cancelServeList, and then
 * runs the normal back action.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.ProblemDetailsActivity;

public final class ProblemDetailsBackListener implements View.OnClickListener {
    public final ProblemDetailsActivity activity;

    public ProblemDetailsBackListener(ProblemDetailsActivity problemDetailsActivity) {
        this.activity = problemDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProblemDetailsActivity problemDetailsActivity = this.activity;
        // The flag is cleared before onBackPressed, so it already reads false when the activity
        // stops as it leaves.
        problemDetailsActivity.removeOnStop = false;
        problemDetailsActivity.cancelServeList();
        problemDetailsActivity.onBackPressed();
    }
}
