/*
 * Shows one user's posts in a pull-to-refresh list and lets the viewer like them, open them or
 * enlarge their pictures. Pull-down and pull-up each set the paging fields pageNum, requestType
 * and dynamicId, then call loadDynamics. loadDynamics posts those fields with the user id from the
 * "userid" extra, and DynamicListCall receives the reply together with this activity. The
 * adapter's two listener fields send like taps to up or down, comment taps to
 * DynamicDetailActivity and image taps to ViewBigPictureActivity.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.symerix.callback.DynamicListCall;
import app.symerix.callback.UserDynamicLikeCall;
import app.symerix.callback.UserDynamicUnlikeCall;
import app.chat.ui.CircleFeedAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserDetailDynamicActivity extends BaseActivity {

    public CircleFeedAdapter adapter;

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TextView emptyText;
    /**
     * Kept apart from the adapter, which starts with its own empty list; onLoadMore reads this
     * list, not the adapter's, to find the paging anchor.
     */
    public List<RandomCircleBean.DataDTO.RecordsDTO> dynamics = new ArrayList<>();
    public LinearLayout emptyLayout;
    /**
     * Page number sent to the server; set back to 1 on refresh and raised by one on each
     * load-more.
     */
    public int pageNum = 1;
    /**
     * Sent as "type": 2 for a fresh load from the top, 1 for a load-more that also carries
     * dynamicId as its anchor.
     */
    public int requestType = 2;
    public String dynamicId;
    /**
     * Read in this class only in onLoadMore, where position - 1 picks the anchor record from
     * dynamics.
     */
    public int position = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_detail_dynamic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Read with the lowercase key "userid", while UserDetailsActivity reads "userId", so each
        // caller must use the key that screen expects.
        String userId = getIntent().getStringExtra("userid");
        recyclerView = findViewById(R.id.recycler);
        refreshLayout = findViewById(R.id.refreshlayout);
        ((TextView) findViewById(R.id.tv_title)).setText("Ta的动态");
        emptyLayout = findViewById(R.id.emptyLayout);
        emptyText = findViewById(R.id.emptyText);

        adapter = new CircleFeedAdapter(this, new ArrayList<>(), 1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting all three paging fields turns the request into a first-page load with
                // no anchor id.
                pageNum = 1;
                requestType = 2;
                dynamicId = null;
                loadDynamics(UserDetailDynamicActivity.this, userId);
                // Called right after the request is posted, so the refresh spinner stops without
                // waiting for the reply.
                UserDetailDynamicActivity.this.refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestType = 1;
                pageNum += 1;
                if (dynamics.size() != 0) {
                    // The record at position - 1 supplies the id the server pages from; when
                    // dynamics is empty the request goes out with whatever dynamicId already
                    // holds.
                    RandomCircleBean.DataDTO.RecordsDTO bean = dynamics.get(position - 1);
                    dynamicId = bean.getDynamicId();
                    loadDynamics(UserDetailDynamicActivity.this,  userId);

                } else {
                    loadDynamics(UserDetailDynamicActivity.this, userId);
                }
                UserDetailDynamicActivity.this.refreshLayout.finishLoadMore();
            }
        });

        // 首次进入页面自动触发加载
        refreshLayout.autoRefresh();

        adapter.actionListener = new CircleFeedAdapter.ItemActionListener() {
            @Override
            public void onLikeClick(View view, RandomCircleBean.DataDTO.RecordsDTO bean, int res) {
                // An upFabulous of 0 means not yet liked, so a tap posts a like; any other value
                // posts a cancel, and res is handed on to the callback.
                if (bean.getUpFabulous()==0){
                    //未点赞
                    up(bean,res);
                }else{
                    down(bean,res);
                }
            }

            @Override
            public void onCommentClick(View view, RandomCircleBean.DataDTO.RecordsDTO bean) {

                Intent intent = new Intent(UserDetailDynamicActivity.this, DynamicDetailActivity.class);
                // The whole record goes in as the "bean" extra, which putExtra accepts only
                // because RecordsDTO is Serializable or Parcelable.
                intent.putExtra("bean", bean);
                startActivityForResult(intent, 1);
            }
        };

        adapter.imageClickListener = new CircleFeedAdapter.ImageClickListener() {
            @Override
            public void onImageClick(View v, RandomCircleBean.DataDTO.RecordsDTO bean, int res) {
                List<RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO> list = bean.getFlImageList();
                ArrayList<String> objects = new ArrayList<>();
                // Image entries hold names, not full URLs; ViewBigPictureActivity puts the server
                // address and "images/" in front of each one.
                if (list.size() > 0) {
                    for (RandomCircleBean.DataDTO.RecordsDTO.FlImageListDTO e : list) {
                        objects.add(e.getImages());
                    }
                }
                Intent intent = new Intent(UserDetailDynamicActivity.this, ViewBigPictureActivity.class);
                // res becomes the starting page, so it should be an index into objects.
                intent.putExtra("page", res);
                intent.putStringArrayListExtra("imgs", objects);
                startActivity(intent);
            }
        };
    }

    private void up(RandomCircleBean.DataDTO.RecordsDTO bean,int res) {
        JSONObject params = new JSONObject();
        params.put("dynamicId", bean.getDynamicId());

        // Like and cancel both post only the dynamic id, and each hands res and this activity to
        // its own callback.
        App.bagSend.postData("flFabulous/upFabulous", params)
                .main(new UserDynamicLikeCall(UserDetailDynamicActivity.this,res));
    }

    private void down(RandomCircleBean.DataDTO.RecordsDTO bean,int res) {
        JSONObject params = new JSONObject();
        params.put("dynamicId", bean.getDynamicId());

        App.bagSend.postData("flFabulous/cancelFabulous", params)
                .main(new UserDynamicUnlikeCall(UserDetailDynamicActivity.this,res));
    }

    /**
     * Static, and it reads its paging state from the activity argument, so it must be called after
     * those fields are set for the wanted request. pageSize is fixed at 50, and "id" is put even
     * when dynamicId is null.
     */
    public static void loadDynamics(UserDetailDynamicActivity activity, String userId) {
        JSONObject params = new JSONObject();

        params.put("userId",userId);
        params.put("pageNum", activity.pageNum);
        params.put("pageSize", 50);
        params.put("type", activity.requestType);
        params.put("id", activity.dynamicId);

        App.bagSend.postData("flDynamic/getDynamicsByUserId", params).main(new DynamicListCall(activity));
    }
}
