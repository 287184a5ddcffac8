/*
 * Handles the profile screen's reply to a text check, along with request errors. A pass triggers a
 * second sensitiveWord/verify request for the pending introduction, and UserInfoUpdateCallback
 * then performs the profile save.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.CheckTextBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserInfoActivity;
import com.fennovan.symerix.base.App;
import com.alibaba.fastjson.JSONObject;

public class SensitiveCheckUserInfoCallback implements NetCall.Call {
    public final UserInfoActivity activity;

    public SensitiveCheckUserInfoCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, msg.getDate());

        // 4012 and 4013 both call logout2, passing false and true respectively. Other error codes
        // fall through with no message, and Message.ok() is returned.
        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    /**
     * When the first check passes, pendingIntroduce goes to sensitiveWord/verify with type 2, and
     * UserInfoUpdateCallback handles that answer. A failed check shows the server's message. Codes
     * other than 200 are dropped silently.
     */
    @Override
    public Message ok(Message msg) {
        CheckTextBean bean = JsonBean.newBean(CheckTextBean.class, msg.getDate().toString());
        if (bean.getCode() == 200) {
            if (bean.getData().isStatus()) {
                // pendingIntroduce is read when this reply arrives, not when the first check was
                // sent, so the second check covers whatever the field holds now. The nickname is
                // not sent in this step.
                String value = activity.pendingIntroduce;
                JSONObject params = new JSONObject();
                params.put("target", value);
                Integer type = 2;
                params.put("type", type);
                App.bagSend.postData("sensitiveWord/verify", params).main(new UserInfoUpdateCallback(activity));

            } else {
                activity.showToast(bean.getData().getMessage());
            }
        }
        return Message.ok();
    }
}
