/*
 * Keeps the home tab bar in step with the ViewPager2 by selecting the tab whose index matches the
 * newly selected page; HomeTabListener handles the other direction.
 */
package app.symerix.callback;

import androidx.viewpager2.widget.ViewPager2;

import com.fennovan.symerix.activity.HomeActivity;

public class HomeTabPageListener extends ViewPager2.OnPageChangeCallback {

    public final HomeActivity activity;

    public HomeTabPageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        activity.tabLayout.setCurrentTab(position);
    }
}
