/*
 * Lists the users the current account follows, with pull-to-refresh and load-more. initViews must
 * run before initData and before the fragment is shown, since those steps use the views it finds.
 * Becoming visible triggers autoRefresh, whose handler resets pageNum to 1 and calls
 * loadFollowUsers. That method posts the page to user/getFollowUsers and passes the reply to
 * RecordListCallback. The callbacks update this fragment's public fields.
 */
package app.community;

import com.alibaba.fastjson.JSONObject;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.AntBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.chat.ui.FollowAdapter;

public class FollowListFragment extends BaseFragment {

    /**
     * CancelSubscriptionCall reads its size to decide whether to reload, but nothing in this class
     * adds to it.
     */
    public List<AntBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    public FollowAdapter adapter;
    /**
     * The 1-based page sent to the server; refresh resets it to 1 and load-more raises it.
     */
    public int pageNum = 1;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout errorLayout;
    public LinearLayout emptyLayout;
    public final static int defaultFlag = 0;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_list, container, false);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.attention_rec);
        errorLayout = view.findViewById(R.id.network_disconnect);
        emptyLayout = view.findViewById(R.id.error_mydynamic);
        refreshLayout = view.findViewById(R.id.smart_att);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Only a true hint triggers a refresh. refreshLayout must already be set by initViews, or
        // this call throws a NullPointerException.
        if (visible) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new FollowAdapter(new ArrayList<>(), context, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.cancelFollowListener = new FollowAdapterListener(this);

        adapter.itemClickListener = new FollowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AntBean.DataDTO.RecordsDTO record) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("userId", record.getUserId());
                startActivity(intent);
            }
        };

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs as soon as loadFollowUsers returns, not from the reply
                // callback.
                pageNum = 1;
                loadFollowUsers(FollowListFragment.this);
                FollowListFragment.this.refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; RecordListCallback takes it back if the
                // request fails, so a later load-more asks for the same page again.
                pageNum++;
                loadFollowUsers(FollowListFragment.this);
                FollowListFragment.this.refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Being static, this method is also called from CancelSubscriptionCall with only a fragment
     * reference. The page size is fixed at 100, so after a refresh and two load-mores the body is
     * {"pageNum":3,"pageSize":100}.
     */
    public static void loadFollowUsers(FollowListFragment fragment) {
        JSONObject as = new JSONObject();
        Integer num = fragment.pageNum;
        as.put("pageNum", num);
        Integer num2 = 100;
        as.put("pageSize", num2);
        App.bagSend.postData("user/getFollowUsers", as).main(new RecordListCallback(fragment));
    }
}
