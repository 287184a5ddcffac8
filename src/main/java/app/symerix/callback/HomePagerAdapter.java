/*
 * Supplies ViewPager2 with pages taken straight from HomeActivity's fragments list. The page count
 * is the list size, and each position returns the fragment at that index, so the list must be
 * filled before the pager asks.
 */
package app.symerix.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fennovan.symerix.activity.HomeActivity;

public class HomePagerAdapter extends FragmentStateAdapter {

    public final HomeActivity activity;

    public HomePagerAdapter(HomeActivity activity, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return activity.fragments.get(position);
    }
}
