/*
 * Confirm handler for account cancellation on the safety-verify screen, which posts the code given
 * at construction to user/fnUnsubscribe. On a 200 reply, local session data is cleared, a logout
 * flag is stored, the login screen opens as a fresh task and the dialog closes. Other replies show
 * the server message, and errors either log out or show a network toast.
 */
package app.symerix.callback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.VerifyOldMobileBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.client.net.classutil.DataSave;
import com.fennovan.symerix.activity.LoginActivity;
import com.fennovan.symerix.activity.SafetyVerifyActivity;
import com.fennovan.symerix.base.App;

import app.chat.MmkvStore;
import com.alibaba.fastjson.JSONObject;
import app.common.util.CommonUtils;

public class UnsubscribeClickListener implements View.OnClickListener {
    public final SafetyVerifyActivity activity;
    public final String code;
    public final AlertDialog dialog;

    public UnsubscribeClickListener(SafetyVerifyActivity activity, String code, AlertDialog dialog) {
        this.activity = activity;
        this.code = code;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JSONObject params = new JSONObject();
        params.put("code", code);
        App.bagSend.postData("user/fnUnsubscribe", params).main(new NetCall.Call() {
            @Override
            public Message err(Message msg) {
                PostDataBean bean = JsonBean.newBean(PostDataBean.class, msg.getDate());

                if (bean.getCode() == 4012) {
                    App.instance.logout2(activity, false);
                } else if (bean.getCode() == 4013) {
                    App.instance.logout2(activity, true);
                } else {
                    activity.showToast("请检查网络");

                }
                return Message.ok();
            }

            @Override
            public Message ok(Message msg) {
                VerifyOldMobileBean bean = JsonBean.newBean(VerifyOldMobileBean.class, msg.getDate());
                if (bean.getCode() == 200) {
                    // commit writes the empty token synchronously, so it is stored before
                    // LoginActivity starts.
                    DataSave.app.getSharedPreferences("calsatra", Context.MODE_PRIVATE).edit().putString("token", "").commit();
                    // The verify key, the userInfo entry in MMKV and the token are all dropped,
                    // while logout is set to "1". LogoutConfirmListener is the shown code that
                    // removes that key again.
                    CommonUtils.removePref(activity, "verify");
                    MmkvStore.store.removeValueForKey("userInfo");
                    CommonUtils.putValue(activity, "logout", "1");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK wipes the existing back stack, so Back
                    // cannot return to the verify screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    dialog.cancel();
                } else {
                    activity.showToast(bean.getMessage());
                }

                return Message.ok();
            }
        });
    }
}
