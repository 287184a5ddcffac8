/*
 * Feeds a ViewPager2 from the activity's fragments list, so the page count and each page's
 * fragment both come from that one list, indexed in list order.
 */
package app.symerix.callback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.fennovan.symerix.activity.AttentionAndFansActivity;

public class AttentionFansPagerAdapter extends FragmentStateAdapter {
    public final AttentionAndFansActivity activity;

    public AttentionFansPagerAdapter(AttentionAndFansActivity activity, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return activity.fragments.size();
    }
}
