package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calsatra.base.appbean.bean.XHBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.ChatButtonListener;
import app.symerix.callback.LikeEachOtherCloseListener;

import e.d.a.b;
import e.d.a.m.u.c.k_2;
import e.d.a.q.g_2;

public class LikeEachOther extends BaseActivity {


    public RelativeLayout leftLayout;
    public RelativeLayout rightLayout;
    public ImageView subUserAvatar;
    public ImageView userAvatar;
    public XHBean matchBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_like_each_other;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The starting intent must carry an XHBean under "bean" whose data holds both the user
        // info and the sub-user info, because both avatar URLs below are built from them.
        matchBean = (XHBean) getIntent().getSerializableExtra("bean");


        subUserAvatar = findViewById(R.id.subUserAvatar);
        userAvatar = findViewById(R.id.user_avatar);
        leftLayout   = findViewById(R.id.left_layout);

        rightLayout = findViewById(R.id.right_layout);

        leftLayout.setOnClickListener(new ChatButtonListener(this));
        rightLayout.setOnClickListener(new LikeEachOtherCloseListener(this));

        // One options object is shared by both avatar loads.
        g_2 normal = g_2.w(new k_2());


        // The icon name is appended straight to the image base path, which already ends with a
        // slash.
        b.e(this).q(
                new StringBuilder("https://app.lovematch.example/symerix/images/").append(matchBean.getData().getUserInfo().getIcon()).toString())
                .a(normal)
                .D(userAvatar);

        b.e(this).q(
                new StringBuilder("https://app.lovematch.example/symerix/images/").append(matchBean.getData().getSubUserInfo().getIcon()).toString())
                .a(normal)
                .D(subUserAvatar);

    }

}
