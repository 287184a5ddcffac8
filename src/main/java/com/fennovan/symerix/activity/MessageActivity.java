/*
 * Shows the activity_message layout with no setup, since initData is empty.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

/**
 * 消息页面
 */
public class MessageActivity extends BaseActivity {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }
}
