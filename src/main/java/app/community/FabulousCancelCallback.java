/*
 * Handles the server's reply to an unlike request for the post at position in
 * DynamicListFragment's adapter. On code 200, the record is updated in place: upFabulous is set to
 * 0 and the like count drops by one, so 5 becomes 4. Any other code only shows the server message.
 * Failures with code 4012 or 4013 call logout2 with false or true.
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

public class FabulousCancelCallback implements NetCall.Call {
    public final DynamicListFragment fragment;
    public final int position;

    public FabulousCancelCallback(DynamicListFragment fragment, int position) {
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
            // The error view replaces the whole list, even though only one like toggle failed.
            fragment.recyclerView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    @Override
    public Message ok(Message message) {
        // 解析点赞状态更新响应
        UpFabulousBean upFabulousBean = JsonBean.newBean(UpFabulousBean.class, message.getDate());
        if (upFabulousBean.getCode() == 200) {
            // 获取当前动态记录
            RandomCircleBean.DataDTO.RecordsDTO record = fragment.adapter.getData().get(position);
            // 更新点赞状态为未点赞
            record.setUpFabulous(0);
            // 减少点赞数量
            int currentFabulousNum = record.getFabulousNum();
            record.setFabulousNum(currentFabulousNum - 1);
            // 通知适配器数据已更新
            fragment.adapter.notifyDataSetChanged();
        } else {
            // 显示错误信息
            fragment.showToast(upFabulousBean.getMessage());
        }
        return Message.ok();
    }
}
