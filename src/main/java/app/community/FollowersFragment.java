package app.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.calsatra.base.appbean.bean.AntBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennovan.symerix.R;
import com.fennovan.symerix.activity.UserDetailsActivity;
import com.fennovan.symerix.base.App;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.chat.ui.FollowAdapter;

public class FollowersFragment extends BaseFragment {
    public static final int defaultCode = 0;
    public RecyclerView recyclerView;
    public LinearLayout loadingLayout;
    public LinearLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;
    public FollowAdapter adapter;
    public int pageNum = 1;

    public static void loadFollowers(FollowersFragment fragment) {
        JSONObject requestParams = new JSONObject();
        requestParams.put("pageNum", fragment.pageNum);
        requestParams.put("pageSize", 20);
        NetCall call = App.bagSend.postData("user/getFollowMeUsers", requestParams);
        call.main(new FollowerListCallback(fragment));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        recyclerView = root.findViewById(R.id.rvUsers);
        loadingLayout = root.findViewById(R.id.llLoading);
        emptyLayout = root.findViewById(R.id.llEmpty);
        refreshLayout = root.findViewById(R.id.srlList);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new FollowAdapter(new ArrayList<>(), context, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.followBackListener = new FollowerItemListener(this);
        adapter.itemClickListener = new FollowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, AntBean.DataDTO.RecordsDTO item) {
                Intent intent = new Intent(context, UserDetailsActivity.class);
                intent.putExtra("userId", item.getUserId());
                startActivity(intent);
            }
        };

        // Set up refresh and load more listeners
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNum = 1; // Reset to first page on refresh
                loadFollowers(FollowersFragment.this);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                pageNum++; // Increment to next page
                loadFollowers(FollowersFragment.this);
                refreshLayout.finishLoadMore();
            }
        });
    }
}
