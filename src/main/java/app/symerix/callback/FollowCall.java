/*
 * Handles the reply to following the user shown in UserDetailsActivity. On success it restyles the
 * follow button into one of two states and records that state in pageIndex. It then shows a
 * message and posts a refresh event. Login codes trigger logout, and any other error shows a fixed
 * network hint.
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

public class FollowCall implements NetCall.Call {

    public final UserDetailsActivity activity;

    public FollowCall(UserDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message err) {
        // 4012 logs out with false and 4013 with true; every other code falls through to the
        // network hint toast.
        PostDataBean bean = JsonBean.newBean(PostDataBean.class, err.getDate());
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
    public Message ok(Message ok) {
        SubscriptionBean bean = JsonBean.newBean(SubscriptionBean.class, ok.getDate());
        if (bean.getCode() == 200) {
            // pageIndex tracks the button state with the same values UserDetailsLoadCall sets: 1
            // not followed, 2 followed, 3 mutual.
            activity.pageIndex = 2;
            // photoCount holds the attentionMe value stored by UserDetailsLoadCall. When it is 2,
            // following gives the mutual style and raises pageIndex to 3.
            if (activity.photoCount == 2) {
                activity.followText.setText("互相关注");
                activity.followText.setTextColor(Color.parseColor("#9B9B9B"));
                activity.followLayout.setBackgroundResource(R.drawable.mine_follow_mutual_bg);
                activity.followText.setTextSize(12);
                activity.pageIndex = 3;
            } else {
                activity.followLayout.setBackgroundResource(R.drawable.mine_followed_bg);
                activity.followText.setText("已关注");
                activity.followText.setTextSize(14);
                activity.followText.setTextColor(Color.parseColor("#000000"));
            }
            activity.showMessage("关注成功");
            // Only the my-dynamics refresh event is posted here, unlike the like handlers, which
            // post two.
            EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        } else {
            activity.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
