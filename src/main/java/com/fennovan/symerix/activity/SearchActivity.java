/*
 * Searches users by nickname as the user types. Each non-empty change posts to
 * "user/getUserByName", and SearchCallback handles the response. Emptying the text clears the
 * adapter's records at once. Taps on a result go to OpenUserListener, which holds only this
 * activity.
 */
package com.fennovan.symerix.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.SearchUserByNameBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import app.chat.ui.SearchUserAdapter;
import app.symerix.callback.SearchCallback;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class SearchActivity extends BaseActivity {
    public SearchUserAdapter userAdapter;
    public LinearLayout backLayout, emptyLayout, contentLayout;
    public EditText searchEdit;
    public RecyclerView resultList;
    /**
     * Passed as the page argument for every search.
     */
    public static final int defaultPage = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //返回
        backLayout = findViewById(R.id.ll_title_back);
        //搜索框
        searchEdit = findViewById(R.id.search_input);
        //没找到用户
        emptyLayout = findViewById(R.id.adapter_empty);
        //搜索到的用户列表
        resultList = findViewById(R.id.user_list);
        contentLayout = findViewById(R.id.ll_content);


        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter starts with an empty list.
        userAdapter = new SearchUserAdapter(this, new ArrayList<>());
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(userAdapter);
        // The adapter uses this listener for taps on a result.
        userAdapter.clickListener = new OpenUserListener(this);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends a new request. When StringUtils.isNotEmpty rejects the text, the results list
                // is emptied instead.
                if (StringUtils.isNotEmpty(s.toString())) {
                    // One request is sent per change to the text, with no delay between them.
                    initUserData(s.toString(), defaultPage);
                } else {
                    // Empty text replaces the records with a new empty list and refreshes, so
                    // stale results disappear.
                    ArrayList<SearchUserByNameBean.DataDTO.RecordsDTO> list = new ArrayList<>();
                    userAdapter.records = list;
                    userAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * 搜索
     *
     * @param nickname 搜索的名字
     * @param page     分页
     */
    private void initUserData(String nickname, int page) {
        JSONObject params = new JSONObject();
        // The body asks for the first 50 matches by nickname.
        params.put("nickname", nickname);
        params.put("pageNum", 1);
        params.put("pageSize", 50);
        App.http.postData("user/getUserByName", params).main(new SearchCallback(this));
    }

    // 打开用户详情（SearchUserAdapter 读取 activity）
    public static class OpenUserListener implements SearchUserAdapter.SearchClickListener {
        public final Activity activity;

        public OpenUserListener(Activity activity) {
            this.activity = activity;
        }
    }
}
