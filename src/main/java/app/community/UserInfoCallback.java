/*
 * Handles the reply to a user-info update that was started from MineFragment. err logs the user
 * out on code 4012 or 4013, with logout2's flag set to false for 4012 and true for 4013, and
 * returns null; ok always returns Message.ok(). On a 200 reply, ok saves the fragment's current
 * userInfo data to MmkvStore under the key "userInfo". The reply body is read only for its code
 * and its message.
 */
package app.community;

import app.chat.MmkvStore;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UpDateUserInfoBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

public class UserInfoCallback implements NetCall.Call {
    public final MineFragment fragment;
    
    public UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Message err(Message call) {
        PostDataBean dataBean = JsonBean.newBean(PostDataBean.class, call.getDate());

        if (dataBean.getCode() == 4012) {
            App.instance.logout2(fragment.context,false);
        } else if (dataBean.getCode() == 4013) {
            App.instance.logout2(fragment.context,true);
        }
        return null;
    }

    @Override
    public Message ok(Message call) {
        UpDateUserInfoBean loginBean = JsonBean.newBean(UpDateUserInfoBean.class, call.getDate());
        android.os.Message message = new android.os.Message();
        if (loginBean.getCode() == 200) {

            // The saved data comes from fragment.userInfo and not from the parsed reply, so
            // whatever that field holds at this point is what gets stored.
            UserInfoBean.DataDTO infoBean = fragment.userInfo.getData();
            // 更新本地用户信息
            MmkvStore.store.encode("userInfo", infoBean);

        } else {
            fragment.showToast(loginBean.getMessage());

        }
        // This message is sent after both success and failure codes, so the handler receives
        // what=2 with uploadedIconUrl after every reply that reaches ok.
        message.what=2;
        message.obj = fragment.uploadedIconUrl;
        fragment.handler.sendMessage(message);
        return Message.ok();
    }
}
