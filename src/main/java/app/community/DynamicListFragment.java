/*
 * Shows a paged list of dynamics backed by CircleAdapter. onRefresh and onLoadMore set the page
 * number, the type and the last-item cursor, then loadDynamics posts them to
 * flDynamic/getFollowCircle. A 200 reply replaces the rows on page 1 or appends them on later
 * pages, while a failed or non-200 reply ends the spinners and steps pageNum back. The fragment
 * registers with EventBus in initViews, and each EventBusRefreshMyDynamicInfo event reloads the
 * list from page 1.
 */
package app.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.chat.adapter.CircleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshMyDynamicInfo;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/* 此类实现了关注动态列表布局功能 */
public class DynamicListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    public static final int DEFAULT_VALUE = 0;

    // 下拉刷新控件
    public SmartRefreshLayout refreshLayout;

    // 动态列表控件
    public RecyclerView recyclerView;

    /**
     * Given its text only when page 1 comes back empty.
     */
    public TextView emptyText;

    // 动态列表适配器
    public CircleAdapter adapter;

    /**
     * Shown only from err when the code is neither 4012 nor 4013; a non-empty page 1 hides it
     * again.
     */
    public LinearLayout errorView;
    public LinearLayout emptyView;

    //请求类型
    public int type = 2;

    // 加载的页码
    public int pageNum = 1;

    //最后一条动态ID
    public String lastDynamicId;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow_dynamic, container, false);
    }

    // 初始化视图
    @Override
    public void initViews(View view, Bundle savedInstance) {
        // Registration happens once per view creation; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        errorView = view.findViewById(R.id.error_ll);
        recyclerView = view.findViewById(R.id.dynamics_list_rv);
        refreshLayout = view.findViewById(R.id.dynamics_list_refreshlayout);
        emptyView = view.findViewById(R.id.nodata_ll);
        emptyText = view.findViewById(R.id.nodata_tv);
        // 设置刷新和加载更多监听事件
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // initData runs after initViews, so recyclerView and refreshLayout are already found when
        // the adapter is attached.
        adapter = new CircleAdapter();
        // 设置RecyclerView的布局为纵向线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // With no item animator, setList and addData change rows without item animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);

        // 设置动态列表的适配器
        recyclerView.setAdapter(adapter);

        // 设置列表项点击事件
        adapter.setOnItemClickListener(new ItemOpenListener(this));

        // 注册需要响应点击的子控件
        adapter.addChildClickViewIds(R.id.dynamic_item_head, R.id.dynamic_item_nice, R.id.remove_dynamic);

        // Handles taps on the three child ids registered just above.
        adapter.setOnItemChildClickListener(new CircleItemChildClickListener(this));

        // The first page loads as soon as data setup ends, through the same path as a pull-down.
        onRefresh(refreshLayout);
    }

    //下拉刷新会把第一页的数据覆盖
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from page 1 with type 2 and no cursor. setEnableLoadMore(true) undoes the
        // setEnableLoadMore(false) set when a later page came back empty.
        pageNum = 1;
        type = 2;
        lastDynamicId = null;
        // 重置无更多数据状态
        this.refreshLayout.setEnableLoadMore(true);
        loadDynamics();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Worked example: after a first page of 20 rows, load more asks for pageNum 2 with type 1
        // and the dynamicId of row 20. With no rows, lastDynamicId keeps its earlier value, which
        // is null after a refresh.
        pageNum++;
        type = 1;
        if (adapter.getData().size() > 0) {
            lastDynamicId = adapter.getData().get(adapter.getData().size() - 1).getDynamicId();
        }
        loadDynamics();
    }

    // 加载动态数据

    public void loadDynamics() {
        // pageSize goes out as the string 20, while pageNum and type go out as numbers; id is the
        // cursor set by onRefresh or onLoadMore.
        JSONObject params = new JSONObject();
        params.put("pageNum", pageNum);
        params.put("pageSize", "20");
        params.put("type", type);
        params.put("id", lastDynamicId);

        App.bagSend.postData("flDynamic/getFollowCircle", params)
                .main(new NetCall.Call() {
                    // 此方法是处理携带的消息为不成功时的方法
                    @Override
                    public Message err(Message message) {
                        // 失败（网络错误）也结束刷新/加载，并退回没加载到的页码
                        refreshLayout.finishRefresh(false);
                        // Both spinners are finished, because this handler does not know whether a
                        // refresh or a load more was pending.
                        refreshLayout.finishLoadMore(false);
                        // Rollback example: a load more that raised pageNum to 3 and failed sets
                        // it back to 2, so the next load more asks for 3 again. Page 1 is never
                        // lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // The error body is read as a PostDataBean. Code 4012 calls logout2 with
                        // false, 4013 with true, and any other code shows errorView in place of
                        // the list.
                        PostDataBean postDataBean = JsonBean.newBean(PostDataBean.class, message.getDate());
                        if (postDataBean.getCode() == 4012) {
                            App.instance.logout2(context, false);
                        } else if (postDataBean.getCode() == 4013) {
                            App.instance.logout2(context, true);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                        }
                        return Message.ok();
                    }

                    // 此方法是处理携带的消息为成功时的方法
                    @Override
                    public Message ok(Message messageBox) {
                        RandomCircleBean randomCircleBean = JsonBean.newBean(RandomCircleBean.class, messageBox.getDate());
                        // Only code 200 counts as success; any other code takes the toast branch
                        // at the end.
                        if (randomCircleBean.getCode() == 200) {
                            // Runs for every 200 reply, load-more pages included; later pages
                            // finish their load-more state in the append branch.
                            refreshLayout.finishRefresh();
                            //第一页，直接替换
                            if (pageNum == 1) {

                                // An empty page 1 clears the adapter with setList(null) and shows
                                // emptyView instead of the list.
                                if (randomCircleBean.getData().getRecords().size() == 0) {
                                    adapter.setList(null);
                                    emptyView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    emptyText.setText("还没有相关内容");
                                    errorView.setVisibility(View.GONE);
                                } else {
                                    adapter.setList(randomCircleBean.getData().getRecords());
                                    emptyView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    errorView.setVisibility(View.GONE);
                                }

                            } else {//追加
                                // An empty later page calls setEnableLoadMore(false) then finishLoadMoreWithNoMoreData(). A non-empty one
                                // calls finishLoadMore(). The records are appended in both cases.
                                if (randomCircleBean.getData().getRecords().size() == 0) {
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                adapter.addData(randomCircleBean.getData().getRecords());
                            }

                        } else {
                            // 服务器错误码：同样结束刷新/加载并退回页码
                            refreshLayout.finishRefresh(false);
                            // Same rollback as in err, then the server message is toasted;
                            // showToast drops it if it is empty.
                            refreshLayout.finishLoadMore(false);
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            showToast(randomCircleBean.getMessage());
                        }

                        return Message.ok();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; each such event reloads from page 1 with the cursor cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyDynamicInfo(EventBusRefreshMyDynamicInfo refreshMyDynamicInfo) {
        onRefresh(refreshLayout);
    }
}
