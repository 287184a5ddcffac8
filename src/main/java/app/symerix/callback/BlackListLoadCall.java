/*
 * Handles the reply that loads the black list for MyBlackListActivity. With code 200 it either
 * replaces or extends the activity's records list, gives that same list to BlackListAdapter, and
 * shows either the list or the empty layout. Any other code shows the server message in a toast.
 * Errors with code 4012 or 4013 call logout2 with false and true respectively, and other errors
 * show only the error layout. The activity's lastUserId decides between a fresh load and an
 * appended page.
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

import java.util.List;

public class BlackListLoadCall implements NetCall.Call {
    public final MyBlackListActivity activity;

    public BlackListLoadCall(MyBlackListActivity activity) {
        this.activity = activity;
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
        // The parsed bean is stored on the activity rather than in a local, so it replaces any
        // earlier one.
        this.activity.blackListBean = JsonBean.newBean(BlackListBean.class, msg.getDate());
        if (this.activity.blackListBean.getCode().intValue() == 200) {
            // When lastUserId is "0" the list starts over: records becomes this response's own
            // list, not a copy.
            if (this.activity.lastUserId.equals("0")) {
                MyBlackListActivity myBlackListActivity = this.activity;
                myBlackListActivity.records = myBlackListActivity.blackListBean.getData().getRecords();
                BlackListAdapter adapter = this.activity.blackListAdapter;
                List<BlackListBean.DataDTO.RecordsDTO> records = this.activity.records;
                if (records != null) {
                    // From here on the adapter and the activity point at one list object. A later
                    // remove through adapter.blacklist therefore also shrinks activity.records,
                    // which BlackListRemoveCall relies on when it checks records.size().
                    adapter.blacklist = records;
                    adapter.notifyDataSetChanged();
                }
                if (this.activity.blackListBean.getData().getRecords().size() == 0) {
                    this.activity.blackListView.setVisibility(View.GONE);
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.errorLayout.setVisibility(View.GONE);
                } else {
                    this.activity.blackListView.setVisibility(View.VISIBLE);
                    this.activity.emptyLayout.setVisibility(View.GONE);
                    this.activity.errorLayout.setVisibility(View.GONE);
                }
            } else {
                // Any other lastUserId appends. For example, 20 held records plus 10 new ones give
                // 30, and the empty layout shows only if the merged list is empty.
                this.activity.records.addAll(this.activity.blackListBean.getData().getRecords());
                BlackListAdapter adapter = this.activity.blackListAdapter;
                List<BlackListBean.DataDTO.RecordsDTO> records = this.activity.records;
                if (records != null) {
                    adapter.blacklist = records;
                    adapter.notifyDataSetChanged();
                }
                if (this.activity.records.size() == 0) {
                    this.activity.blackListView.setVisibility(View.GONE);
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.errorLayout.setVisibility(View.GONE);
                } else {
                    this.activity.blackListView.setVisibility(View.VISIBLE);
                    this.activity.emptyLayout.setVisibility(View.GONE);
                    this.activity.errorLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // A code other than 200 leaves the lists and layouts as they are.
            MyBlackListActivity myBlackListActivity = this.activity;
            myBlackListActivity.showToast(myBlackListActivity.blackListBean.getMessage());
        }
        return Message.ok();
    }
}
