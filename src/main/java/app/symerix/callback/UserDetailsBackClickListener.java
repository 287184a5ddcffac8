/*
 * Back button handler for UserDetailsActivity; a click finishes the activity.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.UserDetailsActivity;

public class UserDetailsBackClickListener implements View.OnClickListener {

    public final UserDetailsActivity activity;

    public UserDetailsBackClickListener(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
