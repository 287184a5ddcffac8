/*
 * Handles the reply to a black list removal started from BlackListSwipeItemListener. Code 200
 * drops the confirmed entry from the adapter's list and refreshes it, and other codes show the
 * server message. Errors behave as in BlackListLoadCall: 4012 and 4013 call logout2, and anything
 * else shows the error layout.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.BlackListBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.MyBlackListActivity;
import com.fennovan.symerix.base.App;

import app.chat.ui.BlackListAdapter;

public class BlackListRemoveCall implements NetCall.Call {
    public final MyBlackListActivity activity;
    public final BlackListBean.DataDTO.RecordsDTO dto;

    public BlackListRemoveCall(MyBlackListActivity activity, BlackListBean.DataDTO.RecordsDTO dto) {
        this.activity = activity;
        this.dto = dto;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, msg.getDate());
        if (postDataBean.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
        } else if (postDataBean.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
        } else {
            this.activity.blackListView.setVisibility(View.GONE);
            this.activity.emptyLayout.setVisibility(View.GONE);
            this.activity.errorLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message msg) {
        BlackListBean blackListBean = JsonBean.newBean(BlackListBean.class, msg.getDate());
        if (blackListBean.getCode().intValue() == 200) {
            // With one record left, this entry is the last one, so the whole list is requested
            // again through requestBlackList. The local remove below still runs right after.
            if (this.activity.records.size() == 1) {
                MyBlackListActivity.requestBlackList(this.activity);
            }
            BlackListAdapter adapter = this.activity.blackListAdapter;
            BlackListBean.DataDTO.RecordsDTO removed = this.dto;
            if (removed != null) {
                // List.remove(Object) drops the first element equal to dto. Because the load
                // stored one list in both adapter.blacklist and activity.records, the activity's
                // records shrink with it.
                adapter.blacklist.remove(removed);
                adapter.notifyDataSetChanged();
            }
        } else {
            MyBlackListActivity myBlackListActivity = this.activity;
            myBlackListActivity.showToast(blackListBean.getMessage());
        }
        return Message.ok();
    }
}
