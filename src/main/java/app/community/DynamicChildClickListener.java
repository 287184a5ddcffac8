/*
 * Dispatches taps on child views of a recommended dynamic row by view id. The like view sends a
 * like or a cancel request depending on the item's upFabulous value. The remove view opens an
 * options dialog, and the avatar opens UserDetailsActivity with the poster's userId. Each request
 * callback receives the fragment and the row position so it can update that row.
 */
package app.community;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSONObject;
import android.content.Intent;
import android.view.View;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import app.ui.kit.widget.OptionsDialog;

public final class DynamicChildClickListener implements OnItemChildClickListener {

    public final RecommendDynamicListFragment fragment;

    public DynamicChildClickListener(RecommendDynamicListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        RecommendDynamicListFragment fragment = this.fragment;
        RandomCircleBean.DataDTO.RecordsDTO dataBean = fragment.dynamicAdapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.dynamic_item_nice) {
            // 点赞 / 取消点赞
            if (dataBean.getUpFabulous() == 0) {
                JSONObject as = new JSONObject();
                String dynamicId = dataBean.getDynamicId();
                as.put("dynamicId", dynamicId);
                App.bagSend.postData("flFabulous/upFabulous", as).main(new UpFabulousCall(fragment, position));
                return;
            }
            JSONObject as2 = new JSONObject();
            String dynamicId2 = dataBean.getDynamicId();
            as2.put("dynamicId", dynamicId2);
            App.bagSend.postData("flFabulous/cancelFabulous", as2).main(new CancelFabulousCall(fragment, position));
        } else if (id == R.id.remove_dynamic) {
            OptionsDialog optionsDialog = new OptionsDialog(fragment.context);
            optionsDialog.build();
            // The dialog can be dismissed by back or an outside tap. Each of its three items gets
            // a listener bound to this row's record and the fragment.
            optionsDialog.dialog.setCancelable(true);
            optionsDialog.dialog.setCanceledOnTouchOutside(true);
            optionsDialog.addItem("不喜欢此人动态", 1, new HideUserDynamicsListener(fragment, dataBean));
            optionsDialog.addItem("不喜欢此条动态", 1, new HideDynamicListener(fragment, dataBean));
            optionsDialog.addItem("举报", 1, new ReportClickListener(fragment, dataBean));
            optionsDialog.show();
        } else if (id == R.id.dynamic_item_head) {
            Intent intent = new Intent(fragment.context, UserDetailsActivity.class);
            intent.putExtra("userId", dataBean.getUserId());
            fragment.startActivity(intent);
        }
    }
}
