/*
 * Handles the user-info reply on the home screen: a 200 reply is stored locally and its nickname
 * passed to the Hyphenate push settings, other codes toast the server message, and error replies
 * may trigger logout2.
 */
package app.symerix.callback;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.HomeActivity;
import com.fennovan.symerix.base.App;

import app.chat.MmkvStore;
import app.common.util.CommonUtils;

public class UserInfoCall implements NetCall.Call {

    public final HomeActivity activity;

    public UserInfoCall(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {
        // Only codes 4012 and 4013 act, calling logout2 with false and true; other errors are
        // dropped with no message.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, message.getDate());

        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        }

        return Message.ok();
    }

    @Override
    public Message ok(Message message) {

        UserInfoBean user = JsonBean.newBean(UserInfoBean.class, message.getDate());

        if (user.getCode() == 200) {
            // user_id is written only from a 200 reply.
            CommonUtils.putValue(activity,"user_id",user.getData().getUserId());
            UserInfoBean.DataDTO bean = user.getData();
            // The whole data object is stored in MMKV under userInfo, alongside the user_id saved
            // through CommonUtils.
            MmkvStore.store.encode("userInfo",bean);

            user.getData().toString();

            try {
                // A HyphenateException from the nickname update is only printed, so the data
                // stored above is kept even if the push update fails.
                EMClient.getInstance().pushManager().updatePushNickname(user.getData().getNickname());
            } catch (HyphenateException e) {
                e.printStackTrace();
            }

        } else
            activity.showToast(user.getMessage());

        return Message.ok();
    }

}
