/*
 * Handles the server's reply to the "is the current user on this peer's blacklist" request sent
 * from a chat avatar tap. On success it parses the reply's data, then either shows a toast or
 * opens the peer's profile screen. On error it may log the user out.
 */
package app.chat;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsatra.base.appbean.bean.IsOnMyBlackListBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.ChatActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlacklistCheckCall implements NetCall.Call {
  public final ChatActivity activity;
  public final List userIds;
  public final String userId;

  public BlacklistCheckCall(ChatActivity activity, List userIds, String userId) {
    this.activity = activity;
    this.userIds = userIds;
    this.userId = userId;
  }

  @Override
  public Message err(Message data) {
    PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, data.getDate());

    // Code 4012 calls logout2 with false and 4013 calls it with true; any other error code is
    // ignored, and the call still reports Message.ok().
    if (postDataBean.getCode() == 4012) {
      App.instance.logout2(activity, false);
    } else if (postDataBean.getCode() == 4013) {
      App.instance.logout2(activity, true);
    }

    return Message.ok();
  }

  @Override
  public Message ok(Message data) {
    IsOnMyBlackListBean bean = JsonBean.newBean(IsOnMyBlackListBean.class, data.getDate());
    // The bean's data is itself a JSON string: an object mapping each queried user id to a
    // boolean.
    Map<String, Boolean> map = new Gson().fromJson(bean.getData(), new TypeToken<HashMap<String, Boolean>>() {
    }.getType());
    // Only the first id is looked up. ChatItemClickListener builds this list with exactly one id,
    // the tapped friend. A true value means the current user is blocked, so only a toast is shown.
    if ((map.get(this.userIds.get(0))).booleanValue()) {
      activity.showToast("您已被对方拉黑");
    } else {
      Intent intent = new Intent(activity, UserDetailsActivity.class);
      intent.putExtra("userId", this.userId);
      this.activity.startActivity(intent);
    }

    // The list is emptied after use so the same request list is not reused with stale ids.
    userIds.clear();
    return Message.ok();
  }
}
