/*
 * Handles the reply to a check made from the online service chat screen; a 200 reply whose data is
 * false means the user has left the service, so leaveServe is called and tip dialog 2 is shown.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.IsServeJoinBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.OnlineServiceChatActivity;
import com.fennovan.symerix.base.App;

public class ServeJoinCall implements NetCall.Call {

    public final OnlineServiceChatActivity activity;

    public ServeJoinCall(OnlineServiceChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message message) {
        // Only 4012 and 4013 act, calling logout2; other failures change nothing on screen.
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

        IsServeJoinBean bean = JsonBean.newBean(IsServeJoinBean.class, message.getDate());

        if (bean.getCode() == 200) {
            // A true value, or any non-200 code, leaves the chat as it is.
            if (!bean.isData()) {//用户已离开服务
                activity.leaveServe();
                activity.showTipDialog(2);
            }
        }
        return Message.ok();
    }
}
