/*
 * Handles the unlike request for one post on a user's posts screen. On code 200 it calls
 * adapter.unlikeRecord with the stored position; otherwise it shows the server message. err calls
 * logout2 with false for 4012 and true for 4013, and ignores other codes.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.UpFabulousBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserDetailDynamicActivity;
import com.fennovan.symerix.base.App;

public class UserDynamicUnlikeCall implements NetCall.Call {
    public final UserDetailDynamicActivity activity;
    /**
     * The position is captured when the request is made and used unchanged in ok, so it must still
     * point at the same record when the reply arrives.
     */
    public final int position;

    public UserDynamicUnlikeCall(UserDetailDynamicActivity activity, int position) {
        this.activity=activity;
        this.position=position;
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
        UpFabulousBean message1=JsonBean.newBean(UpFabulousBean.class, message.getDate());
        if(message1.getCode()==200){
            activity.adapter.unlikeRecord(position);
        }else {
            activity.showToast(message1.getMessage());
        }
        return Message.ok();
    }
}
