/*
 * Applies the result of an unfollow request sent from the follow list's options dialog. On code
 * 200 it updates the list and posts EventBusRefreshMyDynamicInfo so listeners can refresh. Any
 * other code shows the server message as a toast. Errors log out on 4012 and 4013; anything else
 * switches the fragment to its error layout.
 */
package app.community;

import org.greenrobot.eventbus.EventBus;
import android.view.View;

import com.calsatra.base.appbean.bean.AntBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.SubscriptionBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;

import app.chat.ui.FollowAdapter;

public class CancelSubscriptionCall implements NetCall.Call {

    public final FollowListFragment fragment;
    public final AntBean.DataDTO.RecordsDTO record;

    public CancelSubscriptionCall(FollowListFragment fragment, AntBean.DataDTO.RecordsDTO record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public Message err(Message m) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, m.getDate());
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(fragment.context, false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(fragment.context, true);
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        SubscriptionBean subscriptionBean = JsonBean.newBean(SubscriptionBean.class, message.getDate());
        if (subscriptionBean.getCode() == 200) {
            // When fragment.records holds exactly one entry, which this class only reads,
            // loadFollowUsers refetches the current pageNum. The local removal below still runs as
            // well.
            if (fragment.records.size() == 1) {
                FollowListFragment.loadFollowUsers(fragment);
            }

            FollowAdapter adapter = fragment.adapter;
            AntBean.DataDTO.RecordsDTO item = record;
            // List.remove matches by equals, so the captured record must equal an entry of
            // adapter.followers for the row to disappear. A null record skips the removal, but the
            // layouts are still switched and the tip is still shown.
            if (item != null) {
                adapter.followers.remove(item);
                adapter.notifyDataSetChanged();
            }
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.GONE);
            fragment.showTipIfValid("取消关注成功");
            EventBus.getDefault().post(new EventBusRefreshMyDynamicInfo());
        } else {
            fragment.showToast(subscriptionBean.getMessage());
        }

        return Message.ok();
    }
}
