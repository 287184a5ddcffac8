/*
 * Handles the reply to the profile submission on PerfectDataTwoActivity. On the expected response
 * code, ok marks the user as verified in ChatUtils preferences and replaces the screen with
 * HomeActivity. Otherwise it shows the server message. err acts only on codes 4012 and 4013,
 * calling logout2.
 */
package app.symerix.callback;

import android.content.Intent;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UpDateUserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;
import com.fennovan.symerix.base.App;
import app.common.util.ChatUtils;

public class PerfectDataCallback implements NetCall.Call {
    public final PerfectDataTwoActivity activity;

    public PerfectDataCallback(PerfectDataTwoActivity activity) {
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
        // Other failure codes produce no toast and no UI change here.
        return null;
    }

    @Override
    public Message ok(Message message) {
        UpDateUserInfoBean bean = JsonBean.newBean(UpDateUserInfoBean.class, message.getDate());
        if (bean.getCode() == \u0032\u0030\u0030) {
            //保存已认证
            ChatUtils.savePref(activity, "verify", "1");
            activity.startActivity(new Intent(activity, HomeActivity.class));
            // Finishing after starting HomeActivity takes this step off the back stack, so Back
            // from the home screen does not return to it.
            activity.finish();
        } else {
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
