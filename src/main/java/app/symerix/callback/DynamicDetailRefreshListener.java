package app.symerix.callback;

import com.fennovan.symerix.activity.DynamicDetailActivity;

public class DynamicDetailRefreshListener implements e.q.a.b.k.b {
    public final DynamicDetailActivity activity;

    public DynamicDetailRefreshListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.q.a.b.g.i_2 refreshlayout) {
        int flag = DynamicDetailActivity.DEFAULT_FLAG;
        // The layout call follows straight away and does not wait for loadDynamic's result.
        activity.loadDynamic();
        activity.refreshLayout.l();
    }

    @Override
    public void c(e.q.a.b.g.i_2 refreshlayout) {
        // Load-more fetches nothing and only calls back into the layout.
        activity.refreshLayout.g();
    }
}
