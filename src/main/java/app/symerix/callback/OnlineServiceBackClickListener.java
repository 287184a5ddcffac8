/*
 * Back-button handler for the online service screen. It clears keepServing and calls leaveServe,
 * and only then runs the activity's normal back handling.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.OnlineServiceActivity;

public final class OnlineServiceBackClickListener implements View.OnClickListener {
    public final OnlineServiceActivity activity;
    public OnlineServiceBackClickListener(OnlineServiceActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onClick(View view) {
        activity.keepServing = false;
        activity.leaveServe();
        activity.onBackPressed();
    }
}
