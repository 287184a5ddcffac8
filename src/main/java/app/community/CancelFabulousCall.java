package app.community;

import android.view.View;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.appbean.bean.UpFabulousBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

// 取消点赞接口
public class CancelFabulousCall implements NetCall.Call {

    // 当前操作的fragment对象
    public final RecommendDynamicListFragment owner;
    // 动态列表中操作的位置
    public final int position;

    // 构造方法，接收当前操作的fragment对象和操作的动态位置
    public CancelFabulousCall(RecommendDynamicListFragment owner, int position) {
        this.owner = owner;
        // position is an index into dynamicAdapter.getData() taken when the cancel was sent. It must
        // still point to the same item when the reply arrives.
        this.position = position;
    }

    // 请求失败时调用的方法
    @Override
    public Message err(Message msg) {
        PostDataBean data = JsonBean.newBean(PostDataBean.class, msg.getDate());// 将msg的数据转换为PostDataBean对象

        // 如果接口返回的状态码为4012
        if (data.getCode() == 4012) {
            App.instance.logout2(owner.context, false);// 此时调用app里面的logout2函数完成后续操作
            // 如果接口返回的状态码为4013
        } else if (data.getCode() == 4013) {
            App.instance.logout2(owner.context, true);// 此时调用app里面的logout2函数完成后续操作
        } else {// 其他的情况下显示其他布局
            // Any failure other than 4012 or 4013 replaces the whole list with the network-error
            // layout, not just this one like.
            owner.recyclerView.setVisibility(View.GONE);
            owner.emptyLayout.setVisibility(View.GONE);
            owner.networkErrorLayout.setVisibility(View.VISIBLE);// 显示网络错误布局
        }
        return Message.ok();
    }

    // 请求成功时调用的方法
    @Override
    public Message ok(Message msg) {
        // 将msg的数据转换为UpFabulousBean对象
        UpFabulousBean data = JsonBean.newBean(UpFabulousBean.class, msg.getDate());
        // 如果接口返回的状态码为200，表示取消点赞成功
        if (data.getCode() == 200) {
            RandomCircleBean.DataDTO.RecordsDTO item = this.owner.dynamicAdapter.getData().get(position);// 获取当前操作位置的动态item
            item.setUpFabulous(0);// 取消点赞状态
            // The count changes locally instead of being fetched again, for example 5 likes become
            // 4.
            item.setFabulousNum(item.getFabulousNum() - 1);// 点赞数减1
            // This redraws the whole list, not only the changed row.
            this.owner.dynamicAdapter.notifyDataSetChanged();// 刷新列表显示
        } else {
            owner.showToast(data.getMessage());// 弹出请求返回的信息
        }
        return Message.ok();
    }
}
