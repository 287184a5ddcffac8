/*
 * Connects the pull-to-refresh and load-more gestures to the dynamic detail screen.
 */
package app.symerix.callback;

import com.fennovan.symerix.activity.DynamicDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class DynamicDetailRefreshListener implements OnRefreshLoadMoreListener {
    public final DynamicDetailActivity activity;

    public DynamicDetailRefreshListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        activity.loadDynamic();
        // finishRefresh runs as soon as loadDynamic returns, so the indicator stops without
        // waiting for any result of the load.
        activity.refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Load-more fetches nothing; it only ends the indicator.
        activity.refreshLayout.finishLoadMore();
    }
}
