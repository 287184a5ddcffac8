/*
 * Handles a user info reply for SetingActivity. Code 200 caches the returned data under
 * "userInfo", and other codes show the server message. Whatever the code, the switch button and
 * pendingCount are then flipped together. Errors with code 4012 or 4013 call logout2 with false
 * and true respectively, and leave the switch untouched.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.fennovan.symerix.activity.SetingActivity;
import com.fennovan.symerix.base.App;

import app.chat.MmkvStore;

public class SettingUserInfoCall implements NetCall.Call {
    public final SetingActivity activity;

    public SettingUserInfoCall(SetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean loginData = JsonBean.newBean(PostDataBean.class, msg.getDate());
        if (loginData.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
        } else if (loginData.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message msg) {
        UserInfoBean userInfoData = JsonBean.newBean(UserInfoBean.class, msg.getDate());
        if (userInfoData.getCode().intValue() == 200) {
            UserInfoBean.DataDTO userData = userInfoData.getData();
            MmkvStore.store.encode("userInfo", userData);
        } else {
            SetingActivity setingActivity = this.activity;
            setingActivity.showToast(userInfoData.getMessage());
        }
        // pendingCount acts as a two-state flag. A value of 1 gives an unchecked switch and resets
        // it to 0; any other value gives a checked switch and sets it to 1. For example, 0 becomes
        // checked with 1.
        if (this.activity.pendingCount == 1) {
            this.activity.switchButton.setChecked(false);
            this.activity.pendingCount = 0;
        } else {
            this.activity.switchButton.setChecked(true);
            this.activity.pendingCount = 1;
        }
        return Message.ok();
    }
}
