/*
 * Handles the reply to a user-info request for PerfectDataTwoActivity. On code 200 it copies the
 * user id into the activity and caches the whole data object in MMKV under "userInfo". Other codes
 * show the server's message. On the error path, 4012 and 4013 log out through App with false and
 * true, and other codes are ignored.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.PerfectDataTwoActivity;
import com.fennovan.symerix.base.App;

import app.chat.MmkvStore;

public class PerfectDataTwoInfoCall implements NetCall.Call {
    public final PerfectDataTwoActivity activity;

    public PerfectDataTwoInfoCall(PerfectDataTwoActivity perfectDataTwoActivity) {
        this.activity = perfectDataTwoActivity;
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message err(Message message) {
        PostDataBean IPostDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (IPostDataBean.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
            return Message.ok();
        } else if (IPostDataBean.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
            return Message.ok();
        } else {
            return Message.ok();
        }
    }

    @Override // com.calsatra.base.client.net.bagsend.NetCall.Call
    public Message ok(Message message) {
        UserInfoBean IUserInfoBean = JsonBean.newBean(UserInfoBean.class, message.getDate());
        if (IUserInfoBean.getCode().intValue() == 200) {
            IUserInfoBean.getData().toString();
            // userId is set only on success, so after a failed reply the field keeps whatever
            // value it had before.
            this.activity.userId = IUserInfoBean.getData().getUserId();
            // encode overwrites any earlier object under "userInfo", so anything reading that key
            // afterwards sees this reply's data.
            MmkvStore.store.encode("userInfo", IUserInfoBean.getData());
            return Message.ok();
        } else {
            this.activity.showToast(IUserInfoBean.getMessage());
            return Message.ok();
        }
    }
}
