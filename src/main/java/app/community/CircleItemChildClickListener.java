package app.community;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import android.content.Intent;
import android.view.View;

import app.ui.kit.widget.OptionsDialog;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

// 列表项子控件点击事件
public final class CircleItemChildClickListener implements OnItemChildClickListener {
    // 所属Fragment
    public final DynamicListFragment owner;

    /**
     * 实现方法：处理列表项子控件的点击事件
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // 获取点击位置对应的数据
        final RandomCircleBean.DataDTO.RecordsDTO item = this.owner.adapter.getData().get(position);
        // 根据不同的控件 ID 处理不同的点击事件
        switch (view.getId()) {
            // position indexes owner.adapter.getData(), so it must still fit that list when the
            // click arrives. View ids not listed below do nothing.
            case R.id.dynamic_item_head: // 点击头像
                // 创建意图并传递用户 ID
                final Intent intent = new Intent(this.owner.context, UserDetailsActivity.class);
                // The "userId" extra key links this page to UserDetailsActivity, so both sides
                // must use the same name.
                intent.putExtra("userId", item.getUserId());
                this.owner.startActivity(intent); // 启动用户详情页面
                return;
            case R.id.dynamic_item_nice: // 点赞
                // Only 0 counts as not liked, and any other value sends the cancel request. The
                // item is not changed here; position goes to the callback instead.
                if (item.getUpFabulous() == 0) { // 如果未点赞
                    JSONObject params = new JSONObject(); // 创建网络请求参数
                    params.put("dynamicId", item.getDynamicId()); // 添加动态 ID 参数
                    App.netClient.postData("flFabulous/upFabulous", params) // 发起点赞请求
                            .main(new FabulousAddCallback(this.owner, position)); // 执行回调
                } else { // 如果已点赞
                    JSONObject params = new JSONObject(); // 创建网络请求参数
                    params.put("dynamicId", item.getDynamicId()); // 添加动态 ID 参数
                    App.netClient.postData("flFabulous/cancelFabulous", params) // 发起取消点赞请求
                            .main(new FabulousCancelCallback(this.owner, position)); // 执行回调
                }
                return;
            // Reporting first opens a one-item dialog. ReportMenuListener gets the item itself,
            // not its position.
            case R.id.remove_dynamic: // 举报
                // 构建选项对话框
                final OptionsDialog dialog = new OptionsDialog(this.owner.context);
                // This runs before the cancel flags below, which are set on the dialog.dialog
                // field.
                dialog.build();
                dialog.dialog.setCancelable(true); // 设置对话框可取消
                dialog.dialog.setCanceledOnTouchOutside(true); // 设置触摸外部区域可取消
                dialog.addItem("举报", 1, new ReportMenuListener(this.owner, item)); // 添加举报选项
                dialog.show(); // 显示对话框
        }
    }

    /**
     * 构造函数
     * @param owner 所属的 DynamicListFragment 实例
     */
    public CircleItemChildClickListener(final DynamicListFragment owner) {
        this.owner = owner;
    }
}
