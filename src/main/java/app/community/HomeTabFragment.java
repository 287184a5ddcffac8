/*
 * Hosts two tabs. It builds the tab entries from the title and icon arrays, puts a
 * RecommendDynamicListFragment at position 0 and a DynamicListFragment at position 1, reusing any
 * child already found by tag, and hands them to a ViewPager2 through TabsPagerAdapter.
 * TabSelectListener and TabPageChangeCallback are attached to the tab bar and the pager, and
 * clicks on headerLayout open the release screen.
 */
package app.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseFragment;
import com.jakewharton.rxbinding4.view.RxView;
import com.fennovan.symerix.widget.tablayout.CustomTabEntity;
import com.fennovan.symerix.widget.tablayout.TabEntity;
import com.fennovan.symerix.R;
import com.fennovan.symerix.widget.tablayout.CommonTabLayout;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.util.ArrayList;

// 首页Tab的Fragment
public class HomeTabFragment extends BaseFragment {

    // 布局中的TabLayout
    public CommonTabLayout tabLayout;
    // 布局中的ViewPager2
    public ViewPager2 viewPager;

    // 布局中发动态按钮的布局
    public LinearLayout headerLayout;

    // Tab的数据集合
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    // Fragment的数据集合
    public ArrayList<Fragment> fragments = new ArrayList<>();
    // Tab的文字
    public String[] titles = {"推荐", "关注"};
    // Tab选中状态的icon
    public int[] selectedIcons = {R.mipmap.ic_tab_on, R.mipmap.ic_tab_on};
    // Tab未选中状态的icon
    public int[] unselectedIcons = {R.mipmap.ic_tab_off, R.mipmap.ic_tab_off};

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tab, container, false);
    }

    @Override
    public void initViews(View view, Bundle savedInstance) {
        tabLayout = view.findViewById(R.id.home_tabLayout);
        viewPager = view.findViewById(R.id.home_vp);
        headerLayout = view.findViewById(R.id.lin_dynamic);
    }

    // 优先复用按标签已存在的Fragment
    public final Fragment findFragment(ViewPager2 viewPager2, int position, Fragment fragment) {
        // Example: a pager with id 100 and position 1 gives the tag android:switcher:100:1; a
        // fragment with that tag in the child manager wins over the new instance.
        String tag = "android:switcher:" + viewPager2.getId() + ":" + position;
        Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag(tag);
        if (fragmentByTag != null) {
            return fragmentByTag;
        }
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        // titles, unselectedIcons and selectedIcons are read with the same index, so all three
        // arrays must keep the same length, two here.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], unselectedIcons[i], selectedIcons[i]));
        }

        DynamicListFragment listFragment = new DynamicListFragment();
        RecommendDynamicListFragment recommendFragment = new RecommendDynamicListFragment();
        // The order matters: index 0 is the recommend list and index 1 the follow list, matching
        // the order of titles.
        fragments.add(findFragment(viewPager, 0, recommendFragment));
        fragments.add(findFragment(viewPager, 1, listFragment));


        viewPager.setAdapter(new TabsPagerAdapter(this, this));
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new TabSelectListener(this));

        viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(this));


        viewPager.setUserInputEnabled(true);
        // With two pages and a limit of 1, the page next to the current one is kept alive as well.
        viewPager.setOffscreenPageLimit(1);


        //发动态
        addDisposable(RxView.clicks(headerLayout)
                .compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new ReleaseDynamicsClickListener(this))
        );
    }
}
