/*
 * Handles the server's reply to a follow request for a FollowersFragment, and switches that
 * fragment's list, empty and loading views. Error codes 4012 and 4013 log the user out through
 * App.instance.logout2, which is called with false for 4012 and true for 4013. Any other error
 * code hides the list and empty views and shows only the loading view. On code 200 the followers
 * are reloaded, the list is shown with a success tip and a refresh event is posted; any other code
 * shows the server's message as a toast.
 */
package app.community;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import com.calsatra.base.appbean.bean.SubscriptionBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;

public class FollowCallback implements NetCall.Call {
    public final FollowersFragment fragment;

    public FollowCallback(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Message err(Message call) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, call.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(fragment.context,false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(fragment.context,true);
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.loadingLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message call) {
        SubscriptionBean bean = JsonBean.newBean(SubscriptionBean.class, call.getDate());
        if (bean.getCode() == 200) {
            FollowersFragment.loadFollowers(fragment);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.showTipIfValid( "关注成功");
            // This event is posted only after a 200 reply, so subscribers to
            // EventBusRefreshMyDynamicInfo are not told about follows that failed.
            EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        } else {
            fragment.showToast(bean.getMessage());
        }
        return Message.ok();
    }
}
