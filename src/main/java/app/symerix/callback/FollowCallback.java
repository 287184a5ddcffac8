/*
 * Network reply handler for the user details screen: err chooses between logout2 and a network
 * toast, and ok restyles the follow button and notifies other screens.
 */
package app.symerix.callback;

import android.graphics.Color;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.SubscriptionBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles the reply to an unfollow request; on success the follow button goes back to its follow
 * look.
 */
public class FollowCallback implements NetCall.Call {

    public final UserDetailsActivity activity;


    public FollowCallback(UserDetailsActivity activity) {
        this.activity = activity;
    }


    @Override
    public Message err(Message message) {

        // Code 4012 calls logout2 with false and 4013 with true; every other failure shows the
        // generic check-network toast rather than the server message.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, message.getDate());

        if (bean.getCode() == 4012) {
            App.instance.logout2(activity, false);
        } else if (bean.getCode() == 4013) {
            App.instance.logout2(activity, true);
        } else {
            activity.showToast("请检查网络");
        }

        return Message.ok();
    }

    @Override
    public Message ok(Message message) {

        SubscriptionBean bean = JsonBean.newBean(SubscriptionBean.class, message.getDate());

        if (bean.getCode() == 200) {
            // pageIndex 1 is set together with the "关注" label and button style below, so keep
            // them in step.
            activity.pageIndex = 1;
            // Label, background, text colour and text size are all set here, so the button keeps
            // no part of its previous look.
            activity.followText.setText("关注");
            activity.followLayout.setBackgroundResource(R.drawable.follow_bg);
            activity.followText.setTextColor(Color.parseColor("#FFFFFF"));
            activity.followText.setTextSize(14);

            activity.showMessage("取消关注成功");

            //通知动态页面刷新
            EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        } else {
            activity.showToast(bean.getMessage());
        }

        return Message.ok();
    }
}
