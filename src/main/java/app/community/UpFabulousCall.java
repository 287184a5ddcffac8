/*
 * Handles the reply to a like request for one item of RecommendDynamicListFragment's dynamic list.
 * On code 200 it marks the item at position as liked, adds one to its like count and redraws the
 * list; other codes show the server message. On failure, codes 4012 and 4013 call logout2 with
 * false and true. Any other failure code swaps the list for the network error layout.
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

// 点赞接口
public class UpFabulousCall implements NetCall.Call {

    // 当前操作的fragment对象
    public final RecommendDynamicListFragment owner;
    // 动态列表中操作的位置
    public final int position;

    // 构造方法，接收当前操作的fragment对象和位置
    public UpFabulousCall(RecommendDynamicListFragment owner, int position) {
        this.owner = owner;
        // position indexes dynamicAdapter.getData() as it was when the like was sent.
        this.position = position;
    }

    // 请求失败的处理方法
    @Override
    public Message err(Message msg) {
        // 将请求返回的数据封装为PostDataBean对象
        PostDataBean data = JsonBean.newBean(PostDataBean.class, msg.getDate());

        if (data.getCode() == 4012) { // 如果接口返回状态码为4012
            App.instance.logout2(owner.context, false); // 调用app里面的logout2登出操作
        } else if (data.getCode() == 4013) { // 如果接口返回状态码为4013
            App.instance.logout2(owner.context, true); // 调用app里面的logout2登出操作
        } else { // 其他情况下，显示网络错误布局
            // Both the list and the empty layout are hidden so only the network error layout
            // shows, even after a single failed like.
            owner.recyclerView.setVisibility(View.GONE);
            owner.emptyLayout.setVisibility(View.GONE);
            owner.networkErrorLayout.setVisibility(View.VISIBLE);
        }
        return Message.ok();
    }

    // 请求成功的处理方法
    @Override
    public Message ok(Message msg) {
        // 将请求返回的数据封装为UpFabulousBean对象
        UpFabulousBean data = JsonBean.newBean(UpFabulousBean.class, msg.getDate());
        if (data.getCode() == 200) { // 如果接口返回状态码为200，表示点赞成功
            RandomCircleBean.DataDTO.RecordsDTO item = owner.dynamicAdapter.getData().get(position); // 获取当前操作位置的动态item
            item.setUpFabulous(1); // 设置点赞状态为1，表示已点赞
            // The count is updated locally on the cached item, e.g. 5 becomes 6, without reloading
            // from the server.
            item.setFabulousNum(item.getFabulousNum() + 1); // 点赞数+1
            owner.dynamicAdapter.notifyDataSetChanged(); // 刷新列表显示
        } else {
            owner.showToast(data.getMessage()); // 点赞失败，弹出错误信息
        }
        return Message.ok();
    }
}
