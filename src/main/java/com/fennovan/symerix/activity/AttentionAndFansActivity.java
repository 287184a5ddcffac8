/*
 * Follow and followers screen: two tabs in a CommonTabLayout are kept in step with a ViewPager2
 * through tab and page listeners. The pages come from the fragments list, and the intent's "type"
 * extra picks the page shown first. The back layout closes the screen through FinishClickListener.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.widget.tablayout.CommonTabLayout;

import app.symerix.callback.AttentionFansPagerAdapter;
import app.symerix.callback.AttentionPageChangeListener;
import app.symerix.callback.AttentionTabListener;
import app.symerix.callback.FinishClickListener;
import app.community.FollowListFragment;
import app.community.FollowersFragment;
import com.fennovan.symerix.widget.tablayout.TabEntity;
import com.fennovan.symerix.widget.tablayout.CustomTabEntity;

import java.util.ArrayList;

public class AttentionAndFansActivity extends BaseActivity {
    public ViewPager2 viewPager;
    public CommonTabLayout tabLayout;
    public LinearLayout backLayout;
    /**
     * tabItems and fragments are filled in the same order as tabTitles, so index 0 is the follow
     * list and index 1 the followers page.
     */
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles = {"关注", "粉丝"};
    /**
     * Both tabs use the same icon pair; only the title tells them apart.
     */
    public int[] selectedIcons = {R.drawable.icon_guanzhu_on, R.drawable.icon_guanzhu_on};
    public int[] unselectedIcons = {R.drawable.icon_guanzhu_off, R.drawable.icon_guanzhu_off};
    public int initialType=0;
    @Override
    public void initData(Bundle savedInstanceState) {
        backLayout = findViewById(R.id.backLayout);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        backLayout.setOnClickListener(new FinishClickListener(this));

        initialType = getIntent().getIntExtra("type", 0); // 设置默认值为 0

        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabEntity(tabTitles[i], unselectedIcons[i], selectedIcons[i]));
        }

        FollowListFragment followListFragment = new FollowListFragment();
        FollowersFragment followersFragment = new FollowersFragment();

        // After a recreation, a fragment found under the position's tag is reused and the fresh
        // instance is dropped.
        fragments.add(findFragment(viewPager, 0, followListFragment));
        fragments.add(findFragment(viewPager, 1, followersFragment));

        viewPager.setAdapter(new AttentionFansPagerAdapter(this, this));
        tabLayout.setTabData(tabItems);

        tabLayout.setOnTabSelectListener(new AttentionTabListener(this));
        viewPager.registerOnPageChangeCallback(new AttentionPageChangeListener(this));
        viewPager.setUserInputEnabled(true); // 允许手势滑动
        viewPager.setOffscreenPageLimit(1);  // 缓存相邻一页

        // Called after the adapter is set; ViewPager2 clamps the index to the adapter's range, so
        // an unknown type such as 5 lands on the last page.
        viewPager.setCurrentItem(initialType);
    }

    public final Fragment findFragment(ViewPager2 viewPager, int position, Fragment defaultFragment) {
        // Builds a tag such as "android:switcher:<view id>:1" for position 1 and returns the
        // fragment registered under it, or defaultFragment when none is found.
        String tag = "android:switcher:" + viewPager.getId() + ":" + position;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null ? fragment : defaultFragment;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_attention_and_fans;
    }
}
