package app.community;

import com.calsatra.base.appbean.bean.BlockDynamicsBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.fennovan.symerix.base.App;

// 屏蔽动态接口
public class BlockDynamicCall implements NetCall.Call {

    // 当前操作的fragment对象
    public final RecommendDynamicListFragment owner;
    // 屏蔽类型（shieldType）
    public final int position;
    // 当前操作的动态数据对象
    public final RandomCircleBean.DataDTO.RecordsDTO dto;

    // 构造方法，接收当前操作的fragment、屏蔽类型和动态数据
    public BlockDynamicCall(RecommendDynamicListFragment owner, int position, RandomCircleBean.DataDTO.RecordsDTO dto) {
        this.owner = owner;
        // position holds the shieldType passed from blockDynamic, not a list index.
        this.position = position;
        this.dto = dto;
    }

    // 请求失败的处理方法
    @Override
    public Message err(Message msg) {
        // 将返回的msg数据转换为PostDataBean对象
        PostDataBean data = JsonBean.newBean(PostDataBean.class, msg.getDate());

        // 如果接口返回的code为4012
        if (data.getCode() == 4012) {
            // Only 4012 and 4013 are acted on. Other failures leave the list unchanged and show
            // nothing.
            App.instance.logout2(owner.context, false);
        } else if (data.getCode() == 4013) { // 如果接口返回的code为4013
            App.instance.logout2(owner.context, true);
        }

        return Message.ok(); // 返回一个Message对象
    }

    // 请求成功的处理方法
    @Override
    public Message ok(Message msg) {
        // 将返回的msg数据转换为BlockDynamicsBean对象
        BlockDynamicsBean data = JsonBean.newBean(BlockDynamicsBean.class, msg.getDate());
        if (data.getCode() == 200) { // 如果接口的code为200，表示请求成功
            // Type 0 drops only dto from the adapter. Any other type reloads the list from page 1,
            // as a pull-down refresh does, so the reply replaces the list.
            if (position == 0) {// 屏蔽类型为0时只移除该条动态
                owner.dynamicAdapter.remove(dto); // 从列表中移除该动态
            } else {
                owner.onRefresh(owner.refreshLayout); // 重新请求新数据以更新界面
            }
        } else {
            owner.showToast(data.getMessage());// 弹出消息
        }
        return Message.ok(); // 返回一个Message对象
    }
}
