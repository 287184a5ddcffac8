/*
 * Runs when the swipe menu item on a black list row is tapped. It opens a cancelable confirm
 * dialog, and only the confirm option sends the removal. The row's adapterPosition picks the entry
 * from activity.records. That entry's fields, plus the stored myUserId, form the request body, and
 * BlackListRemoveCall handles the reply with the same entry.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.BlackListBean;
import com.fennovan.symerix.activity.MyBlackListActivity;
import com.fennovan.symerix.base.App;

import app.ui.kit.widget.OptionsDialog;
import com.alibaba.fastjson.JSONObject;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import app.common.util.CommonUtils;

public class BlackListSwipeItemListener implements OnItemMenuClickListener {
    public final MyBlackListActivity activity;

    public BlackListSwipeItemListener(MyBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final SwipeMenuBridge bridge, final int adapterPosition) {
        OptionsDialog optionsDialog = new OptionsDialog(this.activity);
        optionsDialog.build();
        optionsDialog.setTitle("将Ta移出黑名单?");
        optionsDialog.dialog.setCancelable(true);
        optionsDialog.dialog.setCanceledOnTouchOutside(true);
        optionsDialog.addItem("确定", 1, new OptionsDialog.OptionListener() {
            @Override
            public void onItemSelected(int which) {
                // close the swiped menu before removing the entry
                bridge.closeMenu();
                final MyBlackListActivity activity = BlackListSwipeItemListener.this.activity;
                // The entry is read when confirm is tapped, not when the menu opened.
                // adapterPosition must therefore still index the same record in activity.records
                // at that moment.
                final BlackListBean.DataDTO.RecordsDTO dto = activity.records.get(adapterPosition);
                JSONObject requestParams = new JSONObject();
                Object myId = CommonUtils.getValue(activity, "myUserId", "");
                requestParams.put("companyId", dto.getCompanyId());
                requestParams.put("createTime", dto.getCityName());
                requestParams.put("shieldingUserId", dto.getUserId());
                requestParams.put("userId", myId);
                App.bagSend.postData("user/blacklist/remove", requestParams).main(new BlackListRemoveCall(activity, dto));
            }
        });
        optionsDialog.show();
    }
}
