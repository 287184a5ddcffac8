/*
 * Handles the profile reply that drives the settings screen's push switch. On code 200, ok sets
 * switchButton and pendingCount from pushStatus and caches the returned data under "userInfo" in
 * MmkvStore. On other codes it shows the server message. err calls logout2 only for codes 4012 and
 * 4013.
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

public class SettingsPushStatusCallback implements NetCall.Call {
    public final SetingActivity activity;

    public SettingsPushStatusCallback(SetingActivity activity) {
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
        UserInfoBean bean = JsonBean.newBean(UserInfoBean.class, message.getDate());
        // 判断响应码是否表示成功
        if (bean.getCode() == 200) {
            // pushStatus 1 turns the switch off with pendingCount 0; any other value turns it on
            // with pendingCount 1.
            if (bean.getData().getPushStatus() == 1) {
                activity.switchButton.setChecked(false);
                activity.pendingCount = 0;
            } else {
                activity.switchButton.setChecked(true);
                activity.pendingCount = 1;
            }
            UserInfoBean.DataDTO data = bean.getData();
            // This is the same "userInfo" key that UserInfoCallback reads back when its request
            // fails and that SettingsLogoutCallback removes.
            MmkvStore.store.encode("userInfo", data);
        } else {
            // On a failure code, the switch, pendingCount and the cache keep their previous
            // values.
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
