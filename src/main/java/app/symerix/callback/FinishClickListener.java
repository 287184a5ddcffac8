/*
 * Closes AttentionAndFansActivity by calling finish on any click, whatever view was clicked.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.AttentionAndFansActivity;

public class FinishClickListener implements View.OnClickListener {
    public final AttentionAndFansActivity activity;

    public FinishClickListener(AttentionAndFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
