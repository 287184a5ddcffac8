/*
 * Moves the activity's pager when a tab is picked, so tabs and pages share one index. Reselecting
 * a tab does nothing. AttentionPageChangeListener then reports the new page back to the tab strip.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.AttentionAndFansActivity;

import com.fennovan.symerix.widget.tablayout.OnTabSelectListener;

public class AttentionTabListener implements OnTabSelectListener {
    public final AttentionAndFansActivity activity;

    @Override
    public void onTabReselect(int position) {
    }

    public AttentionTabListener(AttentionAndFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Passing false turns off the smooth scroll, so the page switches at once.
        this.activity.viewPager.setCurrentItem(position, false);
    }
}
