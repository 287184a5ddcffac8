package app.symerix.callback;

import com.calsatra.base.appbean.bean.BlackListBean;
import com.fennovan.symerix.activity.MyBlackListActivity;
import com.fennovan.symerix.base.App;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import app.ui.kit.widget.OptionsDialog;

/**
 * Confirms removing a swiped row from the black list, then posts the removal.
 */
public class BlackListSwipeItemListener implements e.x.b.a.j_2 {
    public final MyBlackListActivity activity;

    public BlackListSwipeItemListener(MyBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final e.x.b.a.g_2 bridge) {
        OptionsDialog optionsDialog = new OptionsDialog(this.activity);
        optionsDialog.build();
        optionsDialog.setTitle("将Ta移出黑名单?");
        optionsDialog.dialog.setCancelable(true);
        optionsDialog.dialog.setCanceledOnTouchOutside(true);
        optionsDialog.addItem("确定", 1, new OptionsDialog.OptionListener() {
            @Override
            public void onItemSelected(int which) {
                // close the swiped menu before removing the entry
                SwipeMenuLayout menuLayout = (SwipeMenuLayout) bridge.a;
                menuLayout.e(menuLayout.e);
                final MyBlackListActivity activity = BlackListSwipeItemListener.this.activity;
                // The entry is looked up by index in activity.records, so records must keep the
                // same order as the rows shown.
                final BlackListBean.DataDTO.RecordsDTO dto = activity.records.get(bridge.c);
                e.a.a.e_2 requestParams = new e.a.a.e_2();
                Object myId = e.o.a.a.c1.a.j0(activity, "myUserId", "");
                requestParams.i.put("companyId", dto.getCompanyId());
                requestParams.i.put("createTime", dto.getCityName());
                requestParams.i.put("shieldingUserId", dto.getUserId());
                requestParams.i.put("userId", myId);
                // BlackListRemoveCall gets the same dto, so on success it removes exactly this
                // entry from the adapter.
                App.bagSend.postData("user/blacklist/remove", requestParams).main(new BlackListRemoveCall(activity, dto));
            }
        });
        optionsDialog.show();
    }
}
