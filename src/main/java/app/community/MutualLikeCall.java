/*
 * Network reply handler for RandomUserFragment. When the raw payload text contains "相互喜欢", the
 * payload is parsed as an XHBean and passed to LikeEachOther under "bean". Every successful reply
 * then posts EventBusRefreshMyDynamicInfo. Errors log out on codes 4012 and 4013 and are otherwise
 * ignored.
 */
package app.community;

import org.greenrobot.eventbus.EventBus;
import android.content.Intent;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.XHBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.LikeEachOther;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;

public class MutualLikeCall implements NetCall.Call {
    public final RandomUserFragment fragment;

    public MutualLikeCall(RandomUserFragment fragment) {
        this.fragment = fragment;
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
        // This is a plain substring test on the whole body, so the phrase appearing anywhere in
        // the body, even in a message field, opens the screen.
        if (message.getDate().toString().contains("相互喜欢")) {
            XHBean xhBean = JsonBean.newBean(XHBean.class, message.getDate().toString());
            Intent intent = new Intent(fragment.context, LikeEachOther.class);
            intent.putExtra("bean", xhBean);
            fragment.startActivity(intent);
        }

        EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        return Message.ok();
    }
}
