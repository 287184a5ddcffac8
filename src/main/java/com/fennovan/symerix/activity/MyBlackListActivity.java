/*
 * Lists blocked users in a swipeable list that pages from the server by cursor. Pull-to-refresh
 * resets the cursor and type, and load-more takes the last held record's userId as the cursor.
 * requestBlackList posts the cursor, type and page size, and BlackListLoadCall handles the reply.
 * The swipe menu and its item clicks come from listener classes given this activity.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.calsatra.base.appbean.bean.BlackListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.symerix.callback.BlackListLoadCall;
import app.symerix.callback.BlackListSwipeMenuCreator;
import app.symerix.callback.BlackListSwipeItemListener;
import app.chat.ui.BlackListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单页面
 */

public class MyBlackListActivity extends BaseActivity {





    public BlackListBean blackListBean;
    public BlackListAdapter blackListAdapter;
    /**
     * Paging state read by requestBlackList: lastUserId "0" with listType 0 asks for a fresh first
     * page, and listType 1 asks for the page after lastUserId.
     */
    public String lastUserId ="0";
    public int listType = 0;
    public List<BlackListBean.DataDTO.RecordsDTO> records;
    public TextView titleView;
    public SwipeRecyclerView blackListView;
    public LinearLayout errorLayout;
    public LinearLayout emptyLayout;
    public SmartRefreshLayout refreshLayout;

    @Override
    public int getLayoutId(Bundle savedInstanceState){
        return R.layout.activity_my_blacklist;
    }

    @Override
    public void initData(Bundle savedInstanceState){

        titleView = findViewById(R.id.title);
        titleView.setText("我的黑名单");

        blackListView = findViewById(R.id.black_list_view);

        errorLayout = findViewById(R.id.error_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        refreshLayout  = findViewById(R.id.refreshLayout);
        blackListAdapter = new BlackListAdapter(new ArrayList<>());
        blackListView.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {

                lastUserId = "0";
                listType = 0;
                requestBlackList(MyBlackListActivity.this);
                // finishRefresh runs right after the request is posted, so the indicator closes
                // before the reply arrives; finishLoadMore below does the same.
                refreshLayout.finishRefresh();
            }

            @Override
            public  void onLoadMore(RefreshLayout layout) {

                // When no records are held (none loaded yet, or the load failed), the previous
                // cursor is kept as it is.
                if (records != null && records.size()!=0){
                    // For example, if the held records end with userId "57", the next request
                    // sends id "57" and type 1.
                    lastUserId = records.get(records.size()-1).getUserId();
                }
                listType = 1;
                requestBlackList(MyBlackListActivity.this);
                refreshLayout.finishLoadMore();
            }
        });

        // Starts the first load through onRefresh, so the cursor begins at "0".
        refreshLayout.autoRefresh();

        // The default animator is a DefaultItemAnimator, which is itself a SimpleItemAnimator, so
        // both casts reach the same object. Turning off change animations stops updated rows from
        // cross-fading.
        if (blackListView.getItemAnimator() !=null){

            ((SimpleItemAnimator)blackListView.getItemAnimator()).setSupportsChangeAnimations(false);
            ((DefaultItemAnimator)blackListView.getItemAnimator()).setSupportsChangeAnimations(false);
        }



        BlackListSwipeMenuCreator swipeMenuCreator = new BlackListSwipeMenuCreator(this);
        blackListView.setSwipeMenuCreator(swipeMenuCreator);

        BlackListSwipeItemListener swipeItemListener = new BlackListSwipeItemListener(this);
        blackListView.setOnItemMenuClickListener(swipeItemListener);

        blackListView.setAdapter(blackListAdapter);

    }

    /**
     * Reads the paging fields from the activity it is given. The page size is fixed at 100, and
     * the reply goes to BlackListLoadCall with that same activity.
     */
    public static void requestBlackList(MyBlackListActivity context){


        JSONObject requestParams = new JSONObject();
        requestParams.put("id",context.lastUserId);
        requestParams.put("pageSize",100);
        requestParams.put("type",context.listType);

        App.bagSend.postData("user/blacklist/list", requestParams).main(new BlackListLoadCall(context));

    }



}
