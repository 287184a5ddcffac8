/*
 * Handles the server's answer to the blacklist query for the user shown on the details screen. err
 * reads the error code and calls logout2 with false for 4012 and true for 4013. ok decodes a map
 * from user id to Boolean and reads the entry for the first id in activity.tagList. If that entry
 * is true it shows a toast saying the user is blocked and clears tagList; otherwise it opens a
 * chat with that user's hxId.
 */
package app.symerix.callback;

import com.google.gson.Gson;
import com.calsatra.base.appbean.bean.IsOnMyBlackListBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;

import java.util.HashMap;
import java.util.Map;
import com.google.gson.reflect.TypeToken;

public class BlacklistCheckCall implements NetCall.Call {
    public final UserDetailsActivity activity;
    public BlacklistCheckCall(UserDetailsActivity activity) {
        this.activity=activity;
    }

    @Override
    public Message err(Message message) {
        // The error payload is parsed only for its code; codes other than 4012 and 4013 change
        // nothing, and every path returns Message.ok().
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
        IsOnMyBlackListBean isOnMyBlackListBean = JsonBean.newBean(IsOnMyBlackListBean.class,message.getDate());
        String ret=isOnMyBlackListBean.getData();
        Gson gson = new Gson();
        // The data field is itself a JSON string, so it is decoded a second time into a map such
        // as {"1001":true}.
        Map blackListRet = (Map) gson.fromJson(ret, new TypeToken<HashMap<String,
                                Boolean>>() {
                        }.getType());
        ((Boolean) blackListRet.get(activity.tagList.get(0))).toString();
        // The key is tagList.get(0) as a string, matching the id the query sent. The value is
        // unboxed directly, so the map must contain that key.
        boolean isBlack = (Boolean) blackListRet.get(activity.tagList.get(0).toString());
        if(isBlack) {
            activity.showToast("您已拉黑该用户");
            // Only the blocked branch empties tagList, so the next query starts from an empty
            // list.
            activity.tagList.clear();
        } else {
            ChatActivity.start(activity, activity.userData.getHxId());
        }
        return Message.ok();
    }
}
