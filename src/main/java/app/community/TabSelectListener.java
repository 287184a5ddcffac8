package app.community;

import app.callback.tab.TabListener;

/**
 * Moves the pager when a tab is chosen, with no scroll animation. TabPageChangeCallback handles
 * the reverse direction.
 */
public class TabSelectListener implements TabListener {
    public final HomeTabFragment tabsFragment;

    public TabSelectListener(HomeTabFragment tabsFragment) {
        this.tabsFragment = tabsFragment;
    }

    @Override
    public void selectTab(int position) {
        // 切换页面，不使用滚动动画
        tabsFragment.viewPager.setCurrentItem(position, false);
    }

    @Override
    public void onTabClicked(int position) {
    }
}
