/*
 * Main screen with four bottom tabs over a ViewPager2 that cannot be swiped by hand; pages follow
 * tab selection through HomeTabListener. initData localizes the tab titles, starts Huawei push on
 * EMUI devices without FCM, and loads or refreshes the user info. It then builds the fragments in
 * tab order, starts a background sync thread and fills the message tab's unread badge. A back
 * press reaches the default handling only when repeated within two seconds.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.fennovan.symerix.widget.tablayout.CommonTabLayout;

import app.symerix.callback.HomeNetCallback;
import app.symerix.callback.HomePagerAdapter;
import app.symerix.callback.HomeTabListener;
import app.symerix.callback.HomeTabPageListener;
import app.symerix.callback.UserInfoCall;
import app.chat.MmkvStore;
import app.social.core.common.notify.HuaweiPushThread;
import app.social.core.common.notify.NotificationStateHolder;
import app.social.core.common.util.BackgroundSyncThread;
import app.chat.emoji.EmojiUtil;
import app.community.ConversationListFragment;
import app.community.HomeTabFragment;
import app.community.MineFragment;
import app.community.RandomUserFragment;
import com.fennovan.symerix.widget.tablayout.TabEntity;
import com.fennovan.symerix.widget.tablayout.CustomTabEntity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Objects;

public class HomeActivity extends BaseActivity implements EMCallBack {
    public ViewPager2 viewPager;
    public CommonTabLayout tabLayout;
    public ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String[] tabTitles = {"友爱", "消息", "动态", "我的"};
    public int[] selectedIcons = {R.drawable.icon_yaoyiyao_on, R.drawable.icon_liaotian_on, R.drawable.icon_plaza_on, R.drawable.icon_mine_on};
    public int[] unselectedIcons = {R.drawable.icon_yaoyiyao_off, R.drawable.icon_liaotian_off, R.drawable.icon_plaza_off, R.drawable.icon_mine_off};
    /**
     * Time of the last back press in milliseconds; it starts at 0, so the first press only shows
     * the toast.
     */
    public long lastBackPressTime;

    public HomeActivity() {
        new ArrayMap<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Titles are replaced from resources before tabItems are built from them below; the
        // literals above are only initial values.
        tabTitles[0] = getResources().getString(R.string.tab_you_ai);
        tabTitles[1] = getResources().getString(R.string.tab_message);
        tabTitles[2] = getResources().getString(R.string.tab_dynamic);
        tabTitles[3] = getResources().getString(R.string.tab_mine);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // The shared holder is created on first use and handed to the push thread.
        if (NotificationStateHolder.instance == null) {
            NotificationStateHolder.instance = new NotificationStateHolder();
        }
        NotificationStateHolder holder = NotificationStateHolder.instance;
        Objects.requireNonNull(holder);
        // 不支持 FCM 时，在带 HMS SDK 的 EMUI 设备上启动华为推送
        if (!EMClient.getInstance().isFCMAvailable()) {
            try {
                // Each step throws if unavailable: a missing HMS class gives
                // ClassNotFoundException, and any reflection failure also lands in the catch,
                // which only logs.
                Class.forName("com.huawei.hms.api.HuaweiApiClient");
                Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
                // get is static, so the class passed as receiver is ignored; an empty or null
                // property means the device is not EMUI.
                String huawei_emui_apilevel = (String) getMethod.invoke(systemPropertiesClass, "ro.build.version.emui");
                if (TextUtils.isEmpty(huawei_emui_apilevel)) {
                    EMLog.d("HWHMSPush", "huawei hms push is unavailable!");
                } else {
                    EMLog.d("HWHMSPush", "huawei hms push is available!");
                    HuaweiPushThread pushThread = new HuaweiPushThread(holder, this);
                    pushThread.start();
                }
            } catch (Exception e) {
                EMLog.d("HWHMSPush", "no huawei hms push sdk or mobile is not a huawei phone");
            }
        }
        UserInfoBean.DataDTO dataDTO = (UserInfoBean.DataDTO) MmkvStore.getParcelable("userInfo", UserInfoBean.DataDTO.class);
        // Without cached user info, the profile is fetched and handled by UserInfoCall. With it,
        // the cached nickname goes to the push service, and the empty EMCallBack methods below
        // ignore the outcome.
        if (dataDTO==null){
            JSONObject params=new JSONObject();
            App.bagSend.postData("user/getUserInfo", params)
                    .main(new UserInfoCall(this));
        } else {
            EMClient.getInstance().pushManager().asyncUpdatePushNickname(dataDTO.getNickname(), this);
        }
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabEntity(tabTitles[i], unselectedIcons[i], selectedIcons[i]));
        }
        HomeTabFragment homeTabFragment = new HomeTabFragment();
        RandomUserFragment randomUserFragment = new RandomUserFragment();
        ConversationListFragment conversationListFragment = new ConversationListFragment();
        MineFragment mineFragment = new MineFragment();

        // Order follows tabTitles: 0 random users, 1 conversations, 2 home tab, 3 mine, although
        // homeTabFragment is created first. A fragment already restored under the position's tag
        // is reused instead.
        fragments.add(findFragment(viewPager, 0, randomUserFragment));
        fragments.add(findFragment(viewPager, 1, conversationListFragment));
        fragments.add(findFragment(viewPager, 2, homeTabFragment));
        fragments.add(findFragment(viewPager, 3, mineFragment));

        viewPager.setAdapter(new HomePagerAdapter(this, this));
        tabLayout.setTabData(tabItems);

        tabLayout.setOnTabSelectListener(new HomeTabListener(this));
        viewPager.registerOnPageChangeCallback(new HomeTabPageListener(this));
        viewPager.setUserInputEnabled(false); // 关闭手势滑动
        viewPager.setOffscreenPageLimit(1);  // 缓存相邻一页

        // 读取静态字段，会触发 EmojiUtil 的类初始化
        int emojiCount = EmojiUtil.emojiCount;
        BackgroundSyncThread workThread = new BackgroundSyncThread();
        workThread.start();
        // Seeds the message badge from the chat client's current unread count.
        updateUnreadBadge(EMClient.getInstance().chatManager().getUnreadMessageCount());

        JSONObject params = new JSONObject();
        // Requests the unread dynamic count, which HomeNetCallback handles.
        App.bagSend.postData("flDynamic/getUnreadMesNum", params)
                .main(new HomeNetCallback(this));

    }


    public final Fragment findFragment(ViewPager2 viewPager, int position, Fragment defaultFragment) {
        // The tag has the form "android:switcher:<view id>:<position>"; when nothing is registered
        // under it, the new fragment is returned.
        String tag = "android:switcher:" + viewPager.getId() + ":" + position;

        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

        return fragment != null ? fragment : defaultFragment;
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11500 (1500
        // later) exits, while one at 12500 (2500 later) toasts again and stores the new time.
        long currentTime = System.currentTimeMillis();

        // 如果距离上次按下时间小于 2000ms（2秒）
        if (currentTime - lastBackPressTime < 2000) {
            // 调用父类方法退出应用
            super.onBackPressed();
        } else {
            // 显示提示信息
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            // 更新上次按返回键的时间
            lastBackPressTime = currentTime;
        }
    }

    @Override
    public void onSuccess() {}

    @Override
    public void onError(int i, String s) {}

    @Override
    public void onProgress(int i, String s) {}

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // 更新红点
    public void updateUnreadBadge(int count) {
        // Does nothing before tabLayout is bound. Index 1 is the message tab, so a count of 3
        // shows 3 there, and 0 or less hides the dot.
        if (tabLayout != null) {
            if (count <= 0) {
                tabLayout.hideMsg(1); // 隐藏红点
            } else {
                tabLayout.showMsg(1, count); // 显示未读数字
            }
        }
    }
}
