/*
 * Drives paging of MyDynamicActivity's list from pull-to-refresh and load-more. Each gesture sets
 * pageNum, dynamicType and userId on the activity before calling loadDynamics, then stops the
 * matching indicator.
 */
package app.symerix.callback;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.fennovan.symerix.activity.MyDynamicActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MyDynamicRefreshListener implements OnRefreshLoadMoreListener {

    public final MyDynamicActivity activity;

    public MyDynamicRefreshListener(MyDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {  // 下拉刷新

        // Refresh restarts at page 1 with type 2 and clears the cursor id.
        activity.pageNum = 1;
        activity.dynamicType = 2;
        activity.userId = null;
        //  请求
        activity.loadDynamics();
        activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {  // 上拉加载更多
        activity.dynamicType = 1;
        // Load-more advances the page. If records exist, userId is set to the dynamicId of the
        // record at recordCount - 1. Otherwise userId keeps whatever value it last held.
        activity.pageNum++;
        if (activity.records.size() != 0) {
            RandomCircleBean.DataDTO.RecordsDTO dto = activity.records.get(activity.recordCount - 1);
            activity.userId = dto.getDynamicId();
            activity.loadDynamics();
        } else {
            activity.loadDynamics();
        }
        activity.refreshLayout.finishLoadMore();
    }
}
