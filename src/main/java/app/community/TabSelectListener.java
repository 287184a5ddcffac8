/*
 * Moves HomeTabFragment's ViewPager2 to the tapped tab's index without scroll animation, the
 * reverse of TabPageChangeCallback. Reselecting the current tab does nothing.
 */
package app.community;

import com.fennovan.symerix.widget.tablayout.OnTabSelectListener;

public class TabSelectListener implements OnTabSelectListener {
    public final HomeTabFragment tabsFragment;

    public TabSelectListener(HomeTabFragment tabsFragment) {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public void onTabSelect(int position) {
        // 切换页面，不使用滚动动画
        tabsFragment.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
