/*
 * Opens the report screen for one dynamic item when an option in an OptionsDialog is chosen.
 * onItemSelected ignores the chosen position. It passes the item's dynamic id, its user id and
 * report type 1 to ReportActivity, which it starts through the host fragment.
 */
package app.community;

import android.content.Intent;

import app.ui.kit.widget.OptionsDialog;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.ReportActivity;

public class ReportClickListener implements OptionsDialog.OptionListener {

    public final RecommendDynamicListFragment host;
    public final RandomCircleBean.DataDTO.RecordsDTO item;

    public ReportClickListener(RecommendDynamicListFragment host, RandomCircleBean.DataDTO.RecordsDTO item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onItemSelected(int position) {
        // 跳转到举报页
        Intent intent = new Intent(host.context, ReportActivity.class);
        intent.putExtra("dynamicId", item.getDynamicId());
        intent.putExtra("reportedUserId", item.getUserId());
        intent.putExtra("reportType", 1);
        host.startActivity(intent);
    }
}
