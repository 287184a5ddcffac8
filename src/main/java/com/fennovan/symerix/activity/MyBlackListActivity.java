package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import c.x.a.d_2;
import c.x.a.v;

import com.calsatra.base.appbean.bean.BlackListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import e.a.a.e_2;
import e.q.a.b.g.i_2;
import e.q.a.b.k.b;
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
     * Paging cursor: "0" asks for the list from the start, and afterwards it holds the user id of
     * the last loaded record.
     */
    public String lastUserId ="0";
    /**
     * 0 means a fresh load, and 1 means loading more after lastUserId.
     */
    public int listType = 0;
    public List<BlackListBean.DataDTO.RecordsDTO> records;
    public TextView titleView;
    public SwipeMenuRecyclerView blackListView;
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

        refreshLayout.y(new b() {
            @Override
            public void a(i_2 layout) {

                // A pull-to-refresh resets both the cursor and the type, so the list starts over
                // from the beginning.
                lastUserId = "0";
                listType = 0;
                requestBlackList(MyBlackListActivity.this);
                refreshLayout.l();
            }

            @Override
            public  void c(i_2 layout) {

                // When no records are held, the previous cursor is kept as it is.
                if (records.size()!=0){
                    lastUserId = records.get(records.size()-1).getUserId();
                }
                listType = 1;
                requestBlackList(MyBlackListActivity.this);
                refreshLayout.g();
            }
        });

        refreshLayout.f();

        if (blackListView.getItemAnimator() !=null){

            ((v)blackListView.getItemAnimator()).g = false;
            ((d_2)blackListView.getItemAnimator()).g =false;
        }



        BlackListSwipeMenuCreator swipeMenuCreator = new BlackListSwipeMenuCreator(this);
        blackListView.setSwipeMenuCreator(swipeMenuCreator);

        BlackListSwipeItemListener swipeItemListener = new BlackListSwipeItemListener(this);
        blackListView.setSwipeMenuItemClickListener(swipeItemListener);

        blackListView.setAdapter(blackListAdapter);

    }

    /**
     * Sends the activity's current lastUserId and listType, so both must be set before this is
     * called. Up to 100 entries come back per request, and BlackListLoadCall handles the reply.
     */
    public static void requestBlackList(MyBlackListActivity context){


        e_2 requestParams = new e_2();
        requestParams.i.put("id",context.lastUserId);
        requestParams.i.put("pageSize",100);
        requestParams.i.put("type",context.listType);

        App.bagSend.postData("user/blacklist/list", requestParams).main(new BlackListLoadCall(context));

    }



}
