/*
 * Handles the reply to a follower-list request by updating FollowersFragment's adapter and
 * switching among its list, empty and loading layouts. Both paths read the reply's date as a JSON
 * bean. err sends codes 4012 and 4013 to logout, and ok chooses between replace and append. The
 * page number is read from the fragment when the reply arrives, not when the request was sent, so
 * the fragment must not change it in between. Both methods return Message.ok().
 */
package app.community;

import android.view.View;

import app.chat.ui.FollowAdapter;
import com.calsatra.base.appbean.bean.AntBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.fennovan.symerix.base.App;

import java.util.List;

/**
 * Puts one page of follower records into FollowersFragment's adapter, keyed on fragment.pageNum.
 */
public class FollowerListCallback implements NetCall.Call{
    public final FollowersFragment fragment;

    public FollowerListCallback(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Message err(Message call) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, call.getDate());
        // 4012 and 4013 both call logout2 and differ only in the boolean flag. Neither touches any
        // layout.
        if (postDataBean.getCode() == 4012) {
            App.instance.logout2(fragment.context,false);
        } else if (postDataBean.getCode() == 4013) {
            App.instance.logout2(fragment.context,true);
        }else {
            // Any other failure leaves only the loading layout visible. Nothing in this class
            // hides it again until an ok reply with code 200 arrives.
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.loadingLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message call) {
        AntBean postDataBean = JsonBean.newBean(AntBean.class, call.getDate());
        // Only code 200 changes the adapter or layouts. Any other code shows the reply's message
        // as a toast and leaves the views as they are.
        if (postDataBean.getCode() == 200) {
            // Page 1 replaces adapter.followers with the response list. Later pages append to it.
            // A null records list leaves the adapter untouched.
            if (fragment.pageNum == 1) {
                FollowAdapter adapter = fragment.adapter;
                // Example: on page 1, 3 records show the list and 0 records show the empty layout.
                // On page 2, 0 records still show the list.
                List<AntBean.DataDTO.RecordsDTO> records = postDataBean.getData().getRecords();
                if (records != null) {
                    adapter.followers = records;
                    adapter.notifyDataSetChanged();
                }
                // An empty first page hides the list and shows the empty layout instead.
                if (records == null || records.size() == 0) {
                    fragment.recyclerView.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                    fragment.loadingLayout.setVisibility(View.GONE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);
                }
            } else {
                FollowAdapter adapter = fragment.adapter;
                List<AntBean.DataDTO.RecordsDTO> records = postDataBean.getData().getRecords();
                if (records != null) {
                    // After page 1, adapter.followers is the response's own list, so this addAll
                    // appends to that list.
                    adapter.followers.addAll(records);
                    adapter.notifyDataSetChanged();
                }
                // Later pages always show the list, even when they add no records.
                fragment.recyclerView.setVisibility(View.VISIBLE);
                fragment.emptyLayout.setVisibility(View.GONE);
                fragment.loadingLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.showToast(postDataBean.getMessage());

        }
        return Message.ok();
    }
}
