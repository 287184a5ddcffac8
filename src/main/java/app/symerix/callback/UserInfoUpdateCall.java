/*
 * Handles the reply to a profile update from UserInfoActivity. On code 200 it confirms, sets
 * result 202 with the activity's own launch intent, and finishes; other codes show the server's
 * message. On the error path, 4012 and 4013 log out through App with false and true. Other error
 * codes only hide the loading view.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UpDateUserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserInfoActivity;
import com.fennovan.symerix.base.App;

public class UserInfoUpdateCall implements NetCall.Call {
    public final UserInfoActivity activity;

    public UserInfoUpdateCall(UserInfoActivity userInfoActivity) {
        this.activity = userInfoActivity;
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message err(Message message) {
        PostDataBean IPostDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        // The logout branches do not call hideLoading here; only the last branch does.
        if (IPostDataBean.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
            return null;
        } else if (IPostDataBean.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
            return null;
        } else {
            this.activity.hideLoading();
            return null;
        }
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message ok(Message message) {
        // Loading is hidden before parsing, so it closes whatever code comes back.
        this.activity.hideLoading();
        UpDateUserInfoBean IUpDateUserInfoBean = JsonBean.newBean(UpDateUserInfoBean.class, message.getDate());
        if (IUpDateUserInfoBean.getCode() == 200) {
            this.activity.showMessage("提交成功");
            UserInfoActivity userInfoActivity = this.activity;
            // setResult has to come before finish() for result 202 and the returned launch intent
            // to reach the activity that started this one for a result.
            userInfoActivity.setResult(202, userInfoActivity.getIntent());
            this.activity.finish();
            return Message.ok();
        } else {
            this.activity.showToast(IUpDateUserInfoBean.getMessage());
            return Message.ok();
        }
    }
}
