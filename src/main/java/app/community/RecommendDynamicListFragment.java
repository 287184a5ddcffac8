/*
 * Shows the recommended dynamics feed in a RecyclerView inside a SmartRefreshLayout, with a banner
 * above it. Pull-down, the first data load, an activity result of 2 and an EventBus refresh event
 * all go through onRefresh, which resets paging and reloads both the list and the banner. Pull-up
 * goes through onLoadMore. Both end in loadDynamics, which copies the shared fields pageNum,
 * requestType and lastDynamicId into the request, and whose callback uses pageNum to decide
 * between replacing and appending. Item clicks and blocking are handed to separate listener and
 * call classes that hold this fragment.
 */
package app.community;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.fastjson.JSONObject;
import android.content.Intent;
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
import com.calsatra.base.appbean.bean.PicsAllBean;
import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.message.dto.EventBusRefreshDynamicInfo;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

// 动态列表显示界面
public class RecommendDynamicListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    // RecyclerView，用于显示动态列表
    public RecyclerView recyclerView;

    // 空布局，用于显示空数据时的占位布局
    public LinearLayout emptyLayout;

    // 空布局中的文本，通常用于显示空数据时的提示信息
    public TextView emptyText;

    // 网络错误展示布局
    public LinearLayout networkErrorLayout;

    // 动态列表适配器
    public CircleAdapter dynamicAdapter;

    // 刷新组件
    public SmartRefreshLayout refreshLayout;

    public static final int TYPE_NONE = 0;
    /**
     * This is sent as "type": 2 on refresh and 1 on load-more. It starts at 2 so the first load
     * matches a refresh.
     */
    public int requestType = 2;

    /**
     * The page number is 1-based. Refresh resets it to 1, and each load-more raises it by one; a
     * failed load-more takes it back.
     */
    public int pageNum = 1;

    // 最后一条动态的ID
    public String lastDynamicId;

    public Banner banner;

    /**
     * BannerPicsCall replaces this on a 200 reply. Its order matches the banner slots.
     */
    public List<PicsAllBean.DataDTO> bannerPics;

    // 屏蔽动态
    public static void blockDynamic(RecommendDynamicListFragment fragment, String dynamicId, String shieldUserId, int shieldType, RandomCircleBean.DataDTO.RecordsDTO dto) {
        // shieldType goes both to the server and into BlockDynamicCall. There, 0 removes only dto
        // and any other value reloads the list.
        JSONObject params = new JSONObject();
        params.put("dynamicId", dynamicId);
        params.put("shieldType", shieldType);
        params.put("shieldUserId", shieldUserId);
        // The reply goes to a BlockDynamicCall that holds this fragment, the type and dto, so it
        // can change this fragment's list once the server answers.
        App.netClient.postData("dynamicShield/add", params).main(new BlockDynamicCall(fragment, shieldType, dto));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the view to container itself.
        // Attaching here too would add it twice.
        return inflater.inflate(R.layout.dynamics_fragment_list, container, false);
    }

    /**
     * Registration here is paired with the unregister in onDestroyView, so refreshDynamicInfo
     * receives events only while the view exists. EventBus rejects a second register of the same
     * object, so the two calls must stay paired.
     */
    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // 注册事件总线
        EventBus.getDefault().register(this);

        networkErrorLayout = view.findViewById(R.id.ll_network_error);
        recyclerView = view.findViewById(R.id.recycler_dynamic);
        refreshLayout = view.findViewById(R.id.dynamicShop);
        emptyLayout = view.findViewById(R.id.empty_view);
        emptyText = view.findViewById(R.id.empty_text);
        banner = view.findViewById(R.id.banner);
        // The fragment itself is the listener for both gestures, so pull-down reaches onRefresh
        // and pull-up reaches onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter starts empty and stays empty until the first list reply arrives.
        dynamicAdapter = new CircleAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // With no item animator, list changes such as like updates redraw without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemClickListener(new DynamicItemClickListener(this));
        // Only these three ids are registered, so DynamicChildClickListener receives clicks from
        // just these child views.
        dynamicAdapter.addChildClickViewIds(R.id.dynamic_item_nice,
                R.id.dynamic_item_head,
                R.id.remove_dynamic);
        dynamicAdapter.setOnItemChildClickListener(new DynamicChildClickListener(this));
        // The first load goes through the pull-down handler, so it also resets paging and fetches
        // the banner.
        onRefresh(refreshLayout);
    }

    // 下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // These are reset before loadDynamics runs, because it copies pageNum, requestType and
        // lastDynamicId into the request.
        pageNum = 1;
        requestType = 2;
        lastDynamicId = null;
        // Load-more is turned back on here because an empty later page turns it off in
        // loadDynamics.
        this.refreshLayout.setEnableLoadMore(true);
        loadDynamics();

        JSONObject params2 = new JSONObject();
        // Banner pictures are reloaded on every refresh, separately from the list request.
        params2.put("advertiseNo", "NO1");
        // The banner reply goes to BannerPicsCall separately from the list reply, and either reply
        // may arrive first.
        App.netClient.postData("tAdvertisementPics/getPicsAll", params2)
                .main(new BannerPicsCall(this));
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This is raised before the request is sent. Because the page is no longer 1, the reply is
        // appended instead of replacing the list.
        pageNum += 1;
        requestType = 1;
        // The id of the last shown item is sent as "id". With an empty list the earlier value is
        // kept, which is null after a refresh.
        if (dynamicAdapter.getData().size() > 0) {
            // Example: with 40 items loaded over pages 1 and 2, pageNum becomes 3 and
            // lastDynamicId becomes the dynamicId at index 39.
            lastDynamicId = dynamicAdapter.getData().get(dynamicAdapter.getData().size() - 1).getDynamicId();
        }
        loadDynamics();
    }

    /**
     * requestCode is not checked, so any activity started from this fragment that returns result
     * code 2 triggers the reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 当返回2时，重新请求
        if (resultCode == 2) {
            // Reloads from page 1 as a pull-down refresh does, so pages loaded before are not
            // appended again.
            onRefresh(refreshLayout);
        }
    }

    /**
     * 加载广场动态
     */
    public final void loadDynamics() {
        // 创建请求参数对象
        JSONObject paramsObj = new JSONObject();

        // 设置分页、类型及最后一条动态ID参数
        paramsObj.put("pageNum", pageNum);
        // pageSize goes as the string "20", while pageNum and type go as ints.
        paramsObj.put("pageSize", "20");
        paramsObj.put("type", requestType);
        // This can be null, after a refresh or when the list was empty at load-more.
        paramsObj.put("id", lastDynamicId);

        // 发送POST请求，获取广场动态数据
        App.netClient.postData("flDynamic/getRandomCircle", paramsObj)
                // 异步回调，处理服务器返回的数据
                .main(new NetCall.Call() {
                    // 请求失败时的处理
                    @Override
                    public Message err(Message msg) {
                        // 失败（网络错误）也结束刷新/加载，并退回没加载到的页码
                        refreshLayout.finishRefresh(false);
                        // Both finish calls run because the callback does not record which gesture
                        // sent the request.
                        refreshLayout.finishLoadMore(false);
                        // Example: a failed load-more of page 3 sets pageNum back to 2, so the
                        // next pull-up asks for page 3 again. Page 1 is never lowered.
                        // lastDynamicId is worked out again on the next pull-up, so it needs no
                        // reset here.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        // 将请求结果转换为PostDataBean对象
                        PostDataBean data = JsonBean.newBean(PostDataBean.class, msg.getDate());

                        // 根据返回的状态码进行处理
                        if (data.getCode() == 4012) {
                            // Only 4012 and 4013 log out, and they differ only in the flag given
                            // to logout2.
                            App.instance.logout2(context, false);
                        } else if (data.getCode() == 4013) {
                            App.instance.logout2(context, true);
                        } else {
                            // 其他错误处理
                            recyclerView.setVisibility(View.GONE);
                            // Other failures replace the list with the network-error layout.
                            emptyLayout.setVisibility(View.GONE);
                            networkErrorLayout.setVisibility(View.VISIBLE);
                        }

                        return Message.ok();
                    }

                    // 请求成功时的处理
                    @Override
                    public Message ok(Message msg) {
                        // 将请求结果转换为RandomCircleBean对象
                        RandomCircleBean data = JsonBean.newBean(RandomCircleBean.class, msg.getDate());
                        // 动态数据的解析
                        if (data.getCode() == 200) {
                            // finishRefresh runs for every 200 reply, on page 1 or a later page.
                            // Load-more is finished separately in the later-page branch.
                            refreshLayout.finishRefresh();
                            // 第一页时替换列表数据
                            if (pageNum == 1) {
                                // An empty first page shows the empty layout with its text instead
                                // of the list.
                                if (data.getData().getRecords().size() == 0) {
                                    // 如果没有动态数据，显示空视图提示
                                    dynamicAdapter.setList(null);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    emptyText.setText("还没有相关内容");
                                    networkErrorLayout.setVisibility(View.GONE);
                                } else {
                                    // setList replaces rather than appends, so items shown before
                                    // the refresh are dropped.
                                    dynamicAdapter.setList(data.getData().getRecords());
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    networkErrorLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // A later page is appended whether or not it holds any records.
                                if (data.getData().getRecords().size() == 0) {
                                    // An empty later page turns load-more off until the next
                                    // onRefresh turns it back on, and marks the footer as having
                                    // no more data.
                                    refreshLayout.setEnableLoadMore(false);
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                dynamicAdapter.addData(data.getData().getRecords());
                            }
                        } else {
                            // 若查询失败，结束刷新/加载、退回页码并显示错误信息
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            showToast(data.getMessage());
                        }
                        // 返回成功的消息
                        return Message.ok();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // super runs first and unregistering follows, so refresh events stop reaching the fragment
        // once its view is gone.
        super.onDestroyView();
        // 注销事件总线
        EventBus.getDefault().unregister(this);
    }

    // 刷新广场动态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDynamicInfo(EventBusRefreshDynamicInfo data) {
        // An outside refresh event runs the full pull-down path: paging is reset, and both the
        // list and the banner reload.
        onRefresh(refreshLayout);
    }

}
