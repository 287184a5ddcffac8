package app.community;

import com.calsatra.base.appbean.bean.FollowsBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

public class FollowsCallback implements NetCall.Call {
    public final MineFragment fragment;

    public FollowsCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Message err(Message error) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, error.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(fragment.context, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(fragment.context, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message data) {
        FollowsBean followsBean = JsonBean.newBean(FollowsBean.class, data.getDate());
        if (followsBean.getCode() == 200) {
            android.os.Message message = new android.os.Message();
            message.obj = followsBean;
            message.what = 1;
            fragment.handler.sendMessage(message);
        } else {
            fragment.showToast(followsBean.getMessage());
        }
        return Message.ok();
    }
}
