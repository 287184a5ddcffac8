/*
 * Keeps the activity's tab strip in step with its pager: each page ViewPager2 selects is made the
 * current tab by the same index. AttentionTabListener handles the opposite direction.
 */
package app.symerix.callback;

import androidx.viewpager2.widget.ViewPager2;

import com.fennovan.symerix.activity.AttentionAndFansActivity;

public class AttentionPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final AttentionAndFansActivity activity;

    public AttentionPageChangeListener(AttentionAndFansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.activity.tabLayout.setCurrentTab(position);
    }
}
