/*
 * Handles the user-info reply on the dynamic detail screen. On code 200 it saves the user id to
 * preferences under user_id and caches the whole data object in MMKV under userInfo. Any other
 * code in a successful reply shows the server message. err calls logout2 with false for 4012 and
 * true for 4013, and ignores other codes.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.fennovan.symerix.base.App;

import app.chat.MmkvStore;
import app.common.util.CommonUtils;

public class DynamicDetailUserInfoCall implements NetCall.Call {
    public final DynamicDetailActivity activity;
    public DynamicDetailUserInfoCall(DynamicDetailActivity activity) {
        this.activity=activity;
    }

    @Override
    public Message err(Message message) {
        PostDataBean message1=JsonBean.newBean(PostDataBean.class, message.getDate());
        if(message1.getCode()==4012){
            App.instance.logout2(activity, false);
        }else if(message1.getCode()==4013){
            App.instance.logout2(activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        UserInfoBean message1=JsonBean.newBean(UserInfoBean.class, message.getDate());
        if(message1.getCode()==200){
            // Both stores take their values from the same parsed bean, so the cached object and
            // the saved id come from one reply.
            CommonUtils.putValue(activity, "user_id",message1.getData().getUserId());
            UserInfoBean.DataDTO userInfo= message1.getData();
            MmkvStore.store.encode("userInfo",userInfo);
        }else {
            activity.showToast(message1.getMessage());
        }
        return Message.ok();
    }
}
