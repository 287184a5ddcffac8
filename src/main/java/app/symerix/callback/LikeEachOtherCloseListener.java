/*
 * Click listener that finishes the LikeEachOther activity it holds. The clicked view is not used.
 */
package app.symerix.callback;

import android.view.View;

import com.fennovan.symerix.activity.LikeEachOther;

public final class LikeEachOtherCloseListener implements View.OnClickListener {
    public final LikeEachOther activity;

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
    public LikeEachOtherCloseListener(LikeEachOther activity) {
        super();
        this.activity = activity;
    }
}
