/*
 * Starts the process-wide services in onCreate and exposes them through static fields. The
 * calsatra bean container starts first and yields the BagSend; then MMKV, the chat client, the
 * refresh-layout defaults and WeChat are set up. Only after that are the six BagSend aliases
 * filled and the threads waiting on DataSave.context woken. logout2 clears the login state and
 * restarts at LoginActivity, and ActivityCounter keeps a live list of started activities.
 */
package com.fennovan.symerix.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.calsatra.base.base.ApplicationContext;
import com.calsatra.base.client.net.bagsend.BagSend;
import com.calsatra.base.client.net.baghandle.NetBagModuleManager;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.LoginActivity;
import com.hyphenate.chat.EMClient;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.hyphenate.chat.EMOptions;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import app.base.WxRegisterReceiver;
import app.chat.CallUserInfoManager;
import app.chat.MmkvStore;
import app.social.core.common.notify.NotificationHelper;
import app.common.util.CommonUtils;

/**
 * The Application: starts the calsatra framework (one BagSend bean under the six names the code
 * uses), the MMKV store, the chat client and WeChat, and tracks the started activities.
 */
public class App extends Application {
    /**
     * Assigned at the start of onCreate; null before the Application is created.
     */
    public static App instance;
    public static Context appContext;
    // 注销页面登记在此，注销时一起关闭
    public static List<Activity> activities = new ArrayList<>();
    // 同一个 BagSend，各处用不同的名字
    public static BagSend bagSend, client, http, httpClient, netClient, robotSend;
    /**
     * Registered in onCreate before anything else, so every activity started later is counted.
     */
    public final ActivityCounter lifecycleCallbacks = new ActivityCounter();
    public IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // 框架：SharedPreferences 与主线程、Bean 容器、模块与任务、服务器地址
        DataSave.app = this;
        ApplicationContext context = new ApplicationContext();
        // getBean can only return beans once the container has been initialised with the code path
        // and base package.
        context.init(getPackageCodePath(), "com.calsatra.base");
        context.getBean(NetBagModuleManager.class).init(App.class);
        BagSend send = context.getBean(BagSend.class);
        // The same server_url resource is later given to the chat client as its REST server.
        send.setServerUrl(getString(R.string.server_url));

        // 本地存储与聊天
        MMKV.initialize(this);
        // MMKV must be initialised before any store is opened, so this follows MMKV.initialize.
        MmkvStore.instance = new MmkvStore();
        EMOptions options = new EMOptions();
        options.setRestServer(getString(R.string.server_url));
        // The chat SDK is set up once per process here; CallUserInfoManager gets its notification
        // helper right after.
        EMClient.getInstance().init(this, options);
        CallUserInfoManager.getInstance().notificationHelper = new NotificationHelper(this);

        // SmartRefreshLayout 2 没有默认的头部和尾部（1.x 自带），下拉刷新、上拉加载要有它们
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context1, layout) -> new ClassicsHeader(context1));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context1, layout) -> new ClassicsFooter(context1));

        // 微信
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 微信发来的广播，须声明为导出（Android 13 起）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(new WxRegisterReceiver(this), new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP), Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(new WxRegisterReceiver(this), new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
        }

        // The aliases are filled last, so code that reads App.bagSend during onCreate still sees
        // null; afterwards all six refer to one object.
        bagSend = client = http = httpClient = netClient = robotSend = send;
        // MainActivity 等待 bagSend 就绪
        synchronized (DataSave.context) {
            // notifyAll requires holding the monitor of DataSave.context, hence the synchronized
            // block; without it the call throws IllegalMonitorStateException.
            DataSave.context.notifyAll();
        }
    }

    /**
     * Session ended by the server (4012) or taken over / closed (4013, kicked = true): clears the
     * login state and opens LoginActivity in a fresh task; kicked makes LoginActivity show its
     * logout dialog.
     */
    public void logout2(Context ctx, boolean kicked) {
        // commit writes synchronously, so the empty token is stored before LoginActivity starts.
        DataSave.app.getSharedPreferences("calsatra", Context.MODE_PRIVATE).edit().putString("token", "").commit();
        CommonUtils.removePref(ctx, "verify");
        MmkvStore.store.remove("userInfo");
        // Uses the static bagSend, which stays null until onCreate has finished.
        bagSend.removeSession();
        // Passing true also unbinds the device's push token from the chat account.
        EMClient.getInstance().logout(true);
        if (kicked) {
            // Only a kicked logout stores this flag; an ordinary session end leaves it untouched.
            CommonUtils.putValue(ctx, "logout", "1");
        }
        Intent intent = new Intent(ctx, LoginActivity.class);
        // NEW_TASK allows starting from a non-Activity context; CLEAR_TASK finishes every activity
        // already in the task, so back cannot return to logged-in pages.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ctx.startActivity(intent);
    }

    // 记录已启动（可见）的页面，ChatMessageListener 据此判断是否在前台
    public static class ActivityCounter implements ActivityLifecycleCallbacks {
        public final List<Activity> activities = new ArrayList<>();

        @Override
        public void onActivityStarted(Activity activity) {
            // A new activity starts before the previous one stops, so the list stays non-empty
            // across a transition: opening B from A gives [A], [A, B], then [B].
            activities.add(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Removes the first matching entry; an empty list means none of the app's activities
            // is visible.
            activities.remove(activity);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
