/*
 * Keeps HomeTabFragment's tab strip in step with its ViewPager2: each page change selects the tab
 * at the same index, so tabs and pages must share order.
 */
package app.community;

import androidx.viewpager2.widget.ViewPager2;

public class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final HomeTabFragment tabsFragment;

    public TabPageChangeCallback(HomeTabFragment tabsFragment) {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        tabsFragment.tabLayout.setCurrentTab(position);
    }
}
