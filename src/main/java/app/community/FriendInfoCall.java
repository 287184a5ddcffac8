/*
 * Handles the user/getIcons reply for a tapped conversation. On code 200 it looks for the returned
 * user whose hxId equals the conversation id, stores it in fragment.friend and calls
 * checkBlacklistStatus with the tapped message. A non-200 code shows the server message. Errors
 * log out on 4012 and 4013 and are otherwise dropped.
 */
package app.community;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.ExtUserBean;
import com.fennovan.symerix.message.dto.FriendBean;

import java.util.List;

public class FriendInfoCall implements NetCall.Call {
    public final ConversationListFragment fragment;
    public final String hxId;
    public final ExtUserBean userBean;
    public final EMMessage message;

    public FriendInfoCall(ConversationListFragment fragment, String hxId, ExtUserBean userBean, EMMessage message) {
        this.fragment = fragment;
        this.hxId = hxId;
        this.userBean = userBean;
        this.message = message;
    }

    @Override
    public Message err(Message m) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, m.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(fragment.context, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(fragment.context, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message m) {
        Gson gson = new Gson();
        // Unlike the error path, the success body is parsed with Gson from the payload's toString.
        FriendBean friendBean = gson.fromJson(m.getDate().toString(), FriendBean.class);
        if (friendBean.getCode() == 200) {
            List<FriendBean.DataBean> datas = friendBean.getData();

            for (FriendBean.DataBean datum : datas) {

                // The loop stops at the first match. With no match, nothing is stored and
                // checkBlacklistStatus is never called. Because equals is called on the returned
                // id, an entry with a null hxId throws before any later entry is checked.
                if (datum.getHxId().equals(hxId)) {
                    fragment.friend = datum;
                    fragment.checkBlacklistStatus(message);
                    break;
                }
            }


        } else {
            fragment.showToast(friendBean.getMessage());

        }
        return Message.ok();
    }
}
