package app.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennovan.symerix.base.App;

// 定义一个继承自 BroadcastReceiver 的类 WxRegisterReceiver
public class WxRegisterReceiver extends BroadcastReceiver {
    // 持有 App 对象的引用
    public final App app;

    // 构造函数，接收一个 App 对象作为参数
    public WxRegisterReceiver(App app) {
        // 初始化父类
        super();
        // 初始化 app 字段
        this.app = app;
    }

    // 重写 onReceive 方法，当接收到广播时执行
    @Override
    public void onReceive(Context context, Intent intent) {
        // 调用 app 的 wxApi 对象的 registerApp 方法，注册微信 API
        app.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
