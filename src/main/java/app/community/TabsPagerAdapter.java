/*
 * Serves HomeTabFragment's prebuilt fragments list to its ViewPager2. The page count is the list
 * size and each position returns the fragment at that index, so the list must be filled before use
 * and in the same order as the tabs.
 */
package app.community;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TabsPagerAdapter extends FragmentStateAdapter {
    public final HomeTabFragment tabsFragment;

    public TabsPagerAdapter(HomeTabFragment tabsFragment, Fragment fragment) {
        super(fragment);
        this.tabsFragment = tabsFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        // 根据位置返回对应的Fragment
        return tabsFragment.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // 返回Fragment总数
        return tabsFragment.fragments.size();
    }
}
