package app.symerix.callback;

import com.fennovan.symerix.activity.HomeActivity;

import app.symerix.widget.tab.TabListener;

public class HomeTabListener implements TabListener {
    public final HomeActivity activity;

    public HomeTabListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position) {

    }

    /**
     * Moves the pager without smooth scrolling; onTabSelected does nothing.
     */
    @Override
    public void selectTab(int position) {
        activity.viewPager.setCurrentItem(position,false);
    }
}
