/*
 * Connects tab clicks on the home screen to its view pager; HomeTabPageListener does the reverse.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.HomeActivity;

import com.fennovan.symerix.widget.tablayout.OnTabSelectListener;

public class HomeTabListener implements OnTabSelectListener {
    public final HomeActivity activity;

    public HomeTabListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Moves the pager without smooth scrolling; onTabReselect does nothing.
     */
    @Override
    public void onTabSelect(int position) {
        // Tab positions are used directly as page indexes, so tabs and pages must be in the same
        // order.
        activity.viewPager.setCurrentItem(position,false);
    }
}
