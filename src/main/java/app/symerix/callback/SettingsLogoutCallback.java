/*
 * Handles the reply to a logout request from the settings screen. ok clears the saved token, the
 * "verify" flag and the cached "userInfo" entry, logs out of the EMClient chat session, and
 * restarts at LoginActivity. err calls logout2 for codes 4012 and 4013 and does nothing else.
 */
package app.symerix.callback;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMClient;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.activity.SetingActivity;
import com.fennovan.symerix.base.App;
import app.common.util.ChatUtils;
import app.chat.MmkvStore;

public class SettingsLogoutCallback implements NetCall.Call {
    public final SetingActivity activity;

    public SettingsLogoutCallback(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        //清空token
        DataSave.app.getSharedPreferences("calsatra", Context.MODE_PRIVATE).edit().putString("token", "").commit();
        //清空已实名
        ChatUtils.removePref(activity, "verify");
        MmkvStore.store.remove("userInfo");
        EMClient.getInstance().logout(true);
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK wipes the existing task, so SetingActivity and
        // everything below it are gone. Back from the login screen therefore leaves the app
        // instead of returning to settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        UserInfoBean bean = JsonBean.newBean(UserInfoBean.class, message.getDate());
        // Runs after navigation; "userInfo" stays removed, and a failure code shows its message.
        if (bean.getCode() != \u0032\u0030\u0030) {
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
