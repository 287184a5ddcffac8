/*
 * Handles the current user's profile reply for ReleaseDynamicsActivity. A 200 reply is kept on the
 * activity and its data is cached in MMKV under the key "userInfo". Login codes in err log out.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.ReleaseDynamicsActivity;
import com.fennovan.symerix.base.App;
import app.chat.MmkvStore;

public class UserInfoLoadCall implements NetCall.Call {

    public final ReleaseDynamicsActivity activity;

    public UserInfoLoadCall(ReleaseDynamicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message err) {
        // Only 4012 and 4013 act, logging out with false and true. Any other error leaves the
        // screen unchanged and still returns Message.ok().
        PostDataBean newBean = JsonBean.newBean(PostDataBean.class, err.getDate());
        if (newBean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (newBean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message ok) {
        // activity.userInfoBean and the cache are replaced only by a 200 reply. A non-200 code
        // shows the server message.
        UserInfoBean bean = JsonBean.newBean(UserInfoBean.class, ok.getDate());
        if (bean.getCode() == 200) {
            activity.userInfoBean = bean;
            UserInfoBean.DataDTO userInfoDTO = activity.userInfoBean.getData();
            // The cache key "userInfo" must match wherever this data is decoded.
            MmkvStore.store.encode("userInfo", userInfoDTO);
        } else {
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
