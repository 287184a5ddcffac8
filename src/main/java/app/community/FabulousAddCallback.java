/*
 * Handles the server's reply to a like request for the post at position in DynamicListFragment's
 * adapter. On code 200, the record is marked liked and its count goes up by one locally, with no
 * reload; for example, 5 becomes 6. Any other code only shows the server message. Failures with
 * 4012 or 4013 call logout2, and all other failures swap the list for the error view.
 */
package app.community;

import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.appbean.bean.UpFabulousBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

public class FabulousAddCallback implements NetCall.Call {
    public final DynamicListFragment fragment;
    public final int position;

    public FabulousAddCallback(DynamicListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Message err(Message message) {
        PostDataBean json = JsonBean.newBean(PostDataBean.class, message.getDate());
        if (json.getCode() == 4012) {
            App.instance.logout2(fragment.context, false);
        } else if (json.getCode() == 4013) {
            App.instance.logout2(fragment.context, true);
        } else {
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.VISIBLE);
        }

        return Message.ok();

    }

    @Override
    public Message ok(Message message) {
        UpFabulousBean upFabulousBean = JsonBean.newBean(UpFabulousBean.class, message.getDate());

        if (upFabulousBean.getCode() == 200) {
            // The adapter's data is read when the reply arrives, so position must still point to
            // the same record.
            final RandomCircleBean.DataDTO.RecordsDTO record = fragment.adapter.getData().get(position);
            record.setUpFabulous(1);
            record.setFabulousNum(record.getFabulousNum() + 1);
            // This redraws every row, not just the one that changed.
            fragment.adapter.notifyDataSetChanged();
        } else {
            // 显示错误信息
            fragment.showToast(upFabulousBean.getMessage());
        }
        return Message.ok();
    }
}
