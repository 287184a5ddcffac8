/*
 * Shows the user's own posts in a refreshable list paged by page number. loadDynamics posts the
 * page number, page size, type and userId. On page 1 it replaces the adapter's list and the
 * records copy; on later pages it appends to both. It switches among the list, empty and error
 * layouts. The adapter callbacks and the refresh/load-more listener are separate classes given
 * this activity, and every onResume loads again.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.PostDataBean;
import com.calsatra.base.appbean.bean.RandomCircleBean;
import com.calsatra.base.bean.JsonBean;
import com.calsatra.base.client.net.bagsend.NetCall;
import com.calsatra.base.client.net.bean.Message;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import app.symerix.callback.MyDynamicAdapterListener;
import app.symerix.callback.MyDynamicListener;
import app.symerix.callback.MyDynamicItemListener;
import app.symerix.callback.MyDynamicListListener;
import app.symerix.callback.MyDynamicImageListener;
import app.symerix.callback.MyDynamicRefreshListener;
import app.symerix.callback.ReleaseDynamicClickListener;
import app.chat.ui.CircleFeedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的动态页面
 */
public class MyDynamicActivity extends BaseActivity {

    /**
     * records mirrors the adapter's rows as a separate ArrayList, and recordCount holds its size
     * after each successful load.
     */
    public List<RandomCircleBean.DataDTO.RecordsDTO> records = new ArrayList<>();
    public TextView titleView;
    public ImageView addButton;
    public RecyclerView dynamicList;
    public CircleFeedAdapter dynamicAdapter;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout errorLayout;
    public LinearLayout emptyLayout;
    public TextView emptyText;
    public String userId;

    /**
     * pageNum starts at 1, the page that replaces the list. dynamicType 2 is sent unchanged as
     * type.
     */
    public int pageNum = 1;
    public int dynamicType = 2;
    public int recordCount = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mydynamic;
    }

    @Override
    public void initData(Bundle savedInstanceState){
        titleView = findViewById(R.id.title);
        titleView.setText("我的发布");
        addButton = findViewById(R.id.add_btn);
        addButton.setImageResource(R.mipmap.icon_navi_add0);
        addButton.setOnClickListener(new ReleaseDynamicClickListener(this));
        dynamicList = findViewById(R.id.dynamic_list);
        refreshLayout = findViewById(R.id.dynamic_refresh_layout);
        errorLayout = findViewById(R.id.error_layout);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyText = findViewById(R.id.empty_text);
        // The adapter starts empty and loadDynamics fills it.
        dynamicAdapter = new CircleFeedAdapter(this,new ArrayList<>(),0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        dynamicList.setLayoutManager(linearLayoutManager);
        dynamicList.setAdapter(dynamicAdapter);
        dynamicAdapter.itemClickListener = new MyDynamicAdapterListener(this);
        dynamicAdapter.deleteListener = new MyDynamicListener(this);
        dynamicAdapter.actionListener = new MyDynamicItemListener(this);
        dynamicAdapter.avatarClickListener = new MyDynamicListListener(this);
        dynamicAdapter.imageClickListener = new MyDynamicImageListener(this);
        // autoRefresh starts a refresh through the listener set just above.
        refreshLayout.setOnRefreshLoadMoreListener(new MyDynamicRefreshListener(this));
        refreshLayout.autoRefresh();

    }


    public void loadDynamics() {

        JSONObject requestParams = new JSONObject();
        requestParams.put("pageNum",pageNum);
        // The page size goes out as the string "20", while pageNum and type are sent as numbers.
        requestParams.put("pageSize","20");
        requestParams.put("type",dynamicType);
        requestParams.put("id",userId);

        App.bagSend.postData("flDynamic/getCirclesById",requestParams)
                .main(new NetCall.Call() {

                    @Override
                    public Message ok(Message msg) {


                        //成功返回
                        RandomCircleBean dynamic = JsonBean.newBean( RandomCircleBean.class,msg.getDate() );
                        // Only code 200 counts as success. Any other code shows the server's
                        // message as a toast and leaves views and lists unchanged.
                        if(dynamic.getCode().intValue() == 200){
                            //请求第一页
                            if(pageNum == 1){

                                // A first page with records shows the list, and an empty one shows
                                // the empty layout with its text. Either way the error layout is
                                // hidden.
                                if(dynamic.getData().getRecords().size() > 0&& dynamic.getData().getRecords() != null){


                                    emptyLayout.setVisibility(View.GONE);
                                    dynamicList.setVisibility(View.VISIBLE);
                                    errorLayout.setVisibility(View.GONE);

                                }else {


                                    emptyLayout.setVisibility(View.VISIBLE);
                                    dynamicList.setVisibility(View.GONE);
                                    emptyText.setText("还没有相关内容");
                                    errorLayout.setVisibility(View.GONE);

                                }
                                List<RandomCircleBean.DataDTO.RecordsDTO> newRecords = dynamic.getData().getRecords();
                                // A null page list leaves the adapter's previous rows in place.
                                if (newRecords != null) {
                                    dynamicAdapter.records = newRecords;
                                    dynamicAdapter.notifyDataSetChanged();
                                }

                                // a copy: the adapter holds the page's list itself, and later pages are added to both
                                records = new ArrayList<>(dynamic.getData().getRecords());
                                // For example, a first page of 20 gives recordCount 20, and a
                                // following page of 5 then gives 25.
                                recordCount = records.size();
                            }else {
                                List<RandomCircleBean.DataDTO.RecordsDTO> newRecords = dynamic.getData().getRecords();
                                if (newRecords != null) {
                                    // Later pages keep the current visibility state and only
                                    // append.
                                    dynamicAdapter.records.addAll(newRecords);
                                    dynamicAdapter.notifyDataSetChanged();
                                }

                                records.addAll(dynamic.getData().getRecords());
                                recordCount = records.size();
                            }

                        }else {
                            showToast(dynamic.getMessage());
                        }
                        // Both the 200 and non-200 paths return Message.ok().
                        return Message.ok();
                    }
                    @Override
                    public Message err(Message msg) {

                        // Error bodies are parsed as PostDataBean. Code 4012 calls logout2 with
                        // false and 4013 with true. Any other code hides the list and empty
                        // layouts and shows the error layout.
                        PostDataBean postData = JsonBean.newBean( PostDataBean.class,msg.getDate() );
                        if (postData.getCode().intValue() == 4012) {
                            App.instance.logout2(MyDynamicActivity.this,false);
                        } else if(postData.getCode().intValue() == 4013){
                            App.instance.logout2(MyDynamicActivity.this,true);
                        } else {
                            dynamicList.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                        return Message.ok();
                    }
                });
    }

    /**
     * Runs loadDynamics with the current pageNum on every resume. At 1 the list is replaced; above
     * 1 that page's rows are appended.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDynamics();
    }

}
