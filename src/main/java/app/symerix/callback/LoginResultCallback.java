/*
 * Handles the reply to a login request. A failed request hides the loading view, shows a toast and
 * logs the reply. A code-200 reply saves the token to private shared preferences and, through
 * CommonUtils, saves it with the phone, user name and password. It then logs into the Hyphenate
 * chat client with that user name and password. When the chat login reports back, the user goes to
 * HomeActivity if verified, otherwise to PerfectDataOneActivity, and the login screen finishes.
 * Any other code shows the server's message.
 */
package app.symerix.callback;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.calsatra.base.appbean.bean.LoginBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.activity.PerfectDataOneActivity;

import app.util.DebugLog;
import app.common.util.CommonUtils;

public class LoginResultCallback implements NetCall.Call {
    public final LoginActivity activity;
    /**
     * This is the number typed on the login screen. It is stored under "phone" on success, because
     * the reply is not read for it.
     */
    public final String phone;

    public LoginResultCallback(LoginActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public Message err(Message message) {
        activity.hideLoading();
        activity.showToast("请求失败");
        DebugLog.log("测试数据", message.getDate().toString());
        // Both paths return Message.ok(), so a failure is reported only through the toast and the
        // log.
        return Message.ok();
    }

    @Override
    public Message ok(final Message message) {
        // getDate() carries the reply body that JsonBean parses into a LoginBean. hideLoading runs
        // whatever the code turns out to be.
        LoginBean newBean = JsonBean.newBean(LoginBean.class, message.getDate());
        activity.hideLoading();
        if (newBean.getCode() == 200) {
            String token = newBean.getData().getToken();
            // commit() writes synchronously, so the token is saved before the chat login and the
            // screen change begin. It goes into the application context's preferences, not the
            // activity's.
            DataSave.app.getBaseContext().getSharedPreferences("calsatra", Context.MODE_PRIVATE).edit().putString("token", token).commit();
            
            CommonUtils.putValue(activity, "token", token);
            CommonUtils.putValue(activity, "phone", phone);
            CommonUtils.putValue(activity, "userName", newBean.getData().getUsername());
            CommonUtils.putValue(activity, "psd", newBean.getData().getPassword());

            // The chat login is asynchronous. This method returns before either callback runs, and
            // navigation happens only inside those callbacks.
            EMClient.getInstance().login(newBean.getData().getUsername(), newBean.getData().getPassword(), new EMCallBack() {
                @Override
                public void onError(int code, String error) {
                    // onError runs the same steps as onSuccess, so the user moves on and the local
                    // groups and conversations are loaded whether or not the chat login succeeded.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    // isVerifyInfo picks the destination. The "verify" flag is set to "1" only on
                    // the verified branch.
                    if (newBean.getData().isVerifyInfo()) {
                        CommonUtils.putValue(activity, "verify", "1");
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, PerfectDataOneActivity.class));
                    }
                    // finish() removes the login screen from the back stack, so Back from the next
                    // screen does not return to it.
                    activity.finish();
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onSuccess() {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();

                    if (newBean.getData().isVerifyInfo()) {
                        CommonUtils.putValue(activity, "verify", "1");
                        activity.startActivity(new Intent(activity, HomeActivity.class));
                    } else {
                        activity.startActivity(new Intent(activity, PerfectDataOneActivity.class));
                    }
                    activity.finish();
                }
            });
        } else {
            // Any code other than 200 shows the server's message and leaves the user on the login
            // screen.
            activity.showToast(newBean.getMessage());
        }
        return Message.ok();
    }
}
