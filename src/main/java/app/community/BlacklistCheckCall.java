/*
 * Handles the reply to a blacklist check made before chatting with a random user's card. On
 * success it decodes a map from user id to Boolean and looks up the first cached id. A true value
 * shows a toast and clears fragment.cachedIds, and any other value opens ChatActivity with the
 * record's hxId. On failure, codes 4012 and 4013 log the user out and other errors are dropped.
 */
package app.community;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsatra.base.appbean.bean.IsOnMyBlackListBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomUserInfoBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;

import java.util.HashMap;

public class BlacklistCheckCall implements NetCall.Call {
    public final RandomUserFragment fragment;
    public final RandomUserInfoBean.DataDTO.RecordsDTO record;

    public BlacklistCheckCall(RandomUserFragment fragment, RandomUserInfoBean.DataDTO.RecordsDTO dto) {
        this.fragment = fragment;
        record = dto;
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
    public Message ok(Message message) {
        IsOnMyBlackListBean isOnMyBlackListBein = JsonBean.newBean(IsOnMyBlackListBean.class, message.getDate());

        // The data field is itself a JSON string, so Gson parses it a second time. The anonymous
        // TypeToken subclass keeps the HashMap<String, Boolean> generic type, which a plain class
        // literal would lose.
        String data = isOnMyBlackListBein.getData();
        Gson gson = new Gson();
        HashMap<String, Boolean> stringBooleanMap = gson.fromJson(data, new TypeToken<HashMap<String, Boolean>>() {
        }.getType());
        // cachedIds holds only the tapped card's id (UserCardAdapter clears it first). The map
        // must contain it, or the unboxing below throws.
        Boolean bool = stringBooleanMap.get(fragment.cachedIds.get(0).toString());
        if (bool) {
            fragment.showToast("您已拉黑该用户");
            fragment.cachedIds.clear();
            return Message.ok();
        }

        ChatActivity.start(fragment.requireContext(), record.getHxId());

        return Message.ok();
    }
}
