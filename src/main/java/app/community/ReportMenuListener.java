/*
 * Opens ReportActivity for one dynamic-list record when a report option is chosen. It passes the
 * record's dynamic ID, its author's user ID and a report type of 1 as extras. The chosen option's
 * position is never read, so every option opens the same report.
 */
package app.community;

import android.content.Intent;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.ReportActivity;

import app.ui.kit.widget.OptionsDialog.OptionListener;

public class ReportMenuListener implements OptionListener {
    public final DynamicListFragment fragment;
    public final RandomCircleBean.DataDTO.RecordsDTO record;

    public ReportMenuListener(DynamicListFragment fragment, RandomCircleBean.DataDTO.RecordsDTO record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onItemSelected(int position) {
        // 打开举报页面
        Intent intent = new Intent(fragment.context, ReportActivity.class);
        intent.putExtra("dynamicId", record.getDynamicId());
        intent.putExtra("reportedUserId", record.getUserId());
        intent.putExtra("reportType", 1);
        fragment.startActivity(intent);
    }
}
