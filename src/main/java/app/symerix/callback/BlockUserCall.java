/*
 * Handles the server reply to a block request made from the user details screen, using the friend
 * id and name captured at construction.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.BlackListBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.MessageChatListInfo;
import org.greenrobot.eventbus.EventBus;

public class BlockUserCall implements NetCall.Call {

    public final UserDetailsActivity activity;
    public final String friendId;
    public final String friendName;

    public BlockUserCall(UserDetailsActivity activity, String friendId, String friendName) {
        this.activity = activity;
        this.friendId = friendId;
        this.friendName = friendName;
    }

    @Override
    public Message err(Message message) {

        // Error replies are read only for their code: 4012 calls logout2 with false, 4013 with
        // true, and any other code is dropped with no message; Message.ok() is returned either
        // way.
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

        MessageChatListInfo messageChatListInfo = new MessageChatListInfo();
        messageChatListInfo.setId(friendId);
        messageChatListInfo.setName(friendName);

        // The event goes out before the reply code is checked, so subscribers get the friend's id
        // and name even when the server refuses the block.
        EventBus.getDefault().post(messageChatListInfo);

        BlackListBean bean = JsonBean.newBean(BlackListBean.class, message.getDate());
        if (bean.getCode() == 200) {
            activity.showMessage("已成功拉黑该用户");
        } else
            activity.showToast(bean.getMessage());

        return Message.ok();
    }


}
