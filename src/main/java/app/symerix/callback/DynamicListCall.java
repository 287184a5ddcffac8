/*
 * Handles one page of a user's dynamic feed for UserDetailDynamicActivity. With code 200, page 1
 * replaces the adapter's records and the activity's dynamics list and sets the empty layout, while
 * later pages append to both lists. Either way, position ends up as the size of dynamics. Other
 * codes show the server message. Errors with code 4012 or 4013 call logout2 with false and true
 * respectively, and other errors are dropped.
 */
package app.symerix.callback;

import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.activity.UserDetailDynamicActivity;
import com.fennovan.symerix.base.App;

import java.util.ArrayList;
import java.util.List;

import app.chat.ui.CircleFeedAdapter;

public class DynamicListCall implements NetCall.Call {
    public final UserDetailDynamicActivity activity;

    public DynamicListCall(UserDetailDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public Message err(Message msg) {
        PostDataBean loginData = JsonBean.newBean(PostDataBean.class, msg.getDate());
        if (loginData.getCode().intValue() == 4012) {
            App.instance.logout2(this.activity, false);
        } else if (loginData.getCode().intValue() == 4013) {
            App.instance.logout2(this.activity, true);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message msg) {
        RandomCircleBean randomCircleBean = JsonBean.newBean(RandomCircleBean.class, msg.getDate());
        if (randomCircleBean.getCode().intValue() == 200) {
            // pageNum is read from the activity, so it must already hold the number of the page
            // this reply belongs to.
            if (this.activity.pageNum == 1) {
                // Only page 1 decides the empty layout: a null or zero-size list shows it with its
                // text, while an empty later page leaves the views as they are.
                if (randomCircleBean.getData().getRecords() == null || randomCircleBean.getData().getRecords().size() <= 0) {
                    this.activity.emptyLayout.setVisibility(View.VISIBLE);
                    this.activity.recyclerView.setVisibility(View.GONE);
                    this.activity.emptyText.setText("还没有相关内容");
                } else {
                    this.activity.emptyLayout.setVisibility(View.GONE);
                    this.activity.recyclerView.setVisibility(View.VISIBLE);
                }
                CircleFeedAdapter adapter = this.activity.adapter;
                List<RandomCircleBean.DataDTO.RecordsDTO> records = randomCircleBean.getData().getRecords();
                if (records != null) {
                    // The adapter takes this response's list object itself, so later pages append
                    // into it directly.
                    adapter.records = records;
                    adapter.notifyDataSetChanged();
                }
                // dynamics is reset to a copy of this page's records (the adapter holds the list itself),
                // or emptied when the page has none.
                this.activity.dynamics = records == null ? new ArrayList<>() : new ArrayList<>(records);
                UserDetailDynamicActivity userDetailDynamicActivity = this.activity;
                userDetailDynamicActivity.position = userDetailDynamicActivity.dynamics.size();
            } else {
                // Later pages append to both lists, and a null list adds nothing. For example, 10
                // records on page 1 and 5 on page 2 leave position at 15.
                CircleFeedAdapter adapter = this.activity.adapter;
                List<RandomCircleBean.DataDTO.RecordsDTO> records = randomCircleBean.getData().getRecords();
                if (records != null) {
                    adapter.records.addAll(records);
                    adapter.notifyDataSetChanged();
                }
                this.activity.dynamics.addAll(records == null ? new ArrayList<>() : records);
                UserDetailDynamicActivity userDetailDynamicActivity = this.activity;
                userDetailDynamicActivity.position = userDetailDynamicActivity.dynamics.size();
            }
        } else {
            UserDetailDynamicActivity userDetailDynamicActivity = this.activity;
            userDetailDynamicActivity.showToast(randomCircleBean.getMessage());
        }
        return Message.ok();
    }
}
