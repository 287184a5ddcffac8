/*
 * Shows a user's profile, which may be the viewer's own. It binds the profile views, posts the
 * "userId" extra as subId to user/getUserInfoByUserId, and UserDetailsLoadCall handles the reply
 * with this activity. Clicks on the posts link, the follow area, the more-menu button and moreView
 * become Rx streams that stop at ON_DESTROY, are registered through addDisposable and go to
 * listeners built with this activity. The more-menu button is shown only when the profile is not
 * the viewer's own.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsatra.base.appbean.bean.UserDetailBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import com.alibaba.fastjson.JSONObject;
import app.symerix.callback.FollowDialogListener;
import app.symerix.callback.UserDetailsMoreListener;
import app.symerix.callback.UserDetailsDynamicClickListener;
import app.symerix.callback.UserDetailsBlacklistQueryListener;
import app.symerix.callback.UserDetailsLoadCall;
import app.symerix.callback.UserDetailsBackClickListener;
import app.chat.ui.UserImageAdapter;
import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import app.common.util.CommonUtils;

public class UserDetailsActivity extends BaseActivity {


    public ImageView moreMenuButton;
    public TextView nameText;
    public TextView basicInfoText;
    public TextView dynamicsLink;
    public TextView introduceText;
    public TextView constellationText;
    public TextView educationText;
    public TextView incomeText;
    public TextView marriageText;
    public RecyclerView photoRecycler;
    public UserImageAdapter photoAdapter;
    public LinearLayout followLayout;
    public TextView followText;
    public int pageIndex = 0;
    public int photoCount;
    public List<String> tagList = new ArrayList<>();
    public LinearLayout bottomLayout;
    public ConstraintLayout contentLayout;

    public UserDetailBean.DataDTO userData;
    public int followStatus;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageView backView = findViewById(R.id.backView);

        // Field names here do not match their layout ids (moreMenuButton is R.id.avatarView,
        // dynamicsLink is R.id.locationText), so go by the id when editing the layout.
        moreMenuButton = findViewById(R.id.avatarView);
        nameText = findViewById(R.id.nameText);
        basicInfoText = findViewById(R.id.signText);
        dynamicsLink = findViewById(R.id.locationText);
        introduceText = findViewById(R.id.heightText);
        constellationText = findViewById(R.id.ageText);
        educationText = findViewById(R.id.educationText);
        incomeText = findViewById(R.id.incomeText);
        marriageText = findViewById(R.id.marriageText);
        photoRecycler = findViewById(R.id.photoRecycler);
        followLayout = findViewById(R.id.contactLayout);
        followText = findViewById(R.id.contactText);
        bottomLayout = findViewById(R.id.bottomLayout);
        contentLayout = findViewById(R.id.contentLayout);

        // One event shared by all four click streams, so every subscription ends when the activity
        // is destroyed.
        Lifecycle.Event event = Lifecycle.Event.ON_DESTROY;

        // The cast expects BaseActivity's lifecycleProvider to be an AndroidLifecycle; any other
        // type throws ClassCastException here, before any click is wired.
        addDisposable(RxView.clicks(dynamicsLink).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserDetailsDynamicClickListener(this)));


        backView.setOnClickListener(new UserDetailsBackClickListener(this));

        photoAdapter = new UserImageAdapter(this, new ArrayList<>());
        // Horizontal, non-reversed strip for photos; the adapter starts with an empty list.
        photoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        photoRecycler.setAdapter(photoAdapter);

        // Required: without this extra userId is null and the equals call below throws.
        String userId = getIntent().getStringExtra("userId");

        JSONObject params = new JSONObject();
        // The viewed user's id is sent under the key subId.
        params.put("subId", userId);

        App.bagSend.postData("user/getUserInfoByUserId", params)
                .main(new UserDetailsLoadCall(this));

        // Returned as Object, so the equals check below matches only when a String equal to userId
        // is stored.
        Object myUserId = CommonUtils.getValue(this, "myUserId", "");
        // On one's own profile moreMenuButton is GONE, so its click handler
        // (UserDetailsMoreListener below) can only fire on other users' profiles.
        if (userId.equals(myUserId)) {
            moreMenuButton.setVisibility(View.GONE);

        } else {
            moreMenuButton.setVisibility(View.VISIBLE);
        }

        addDisposable(RxView.clicks(followLayout).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new FollowDialogListener(this)));


        // myUserId is passed along so the menu listener has the viewer's own id.
        addDisposable(RxView.clicks(moreMenuButton).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserDetailsMoreListener(this, myUserId)));


        // moreView is a different view from moreMenuButton; its clicks go to the blacklist query
        // listener.
        addDisposable(RxView.clicks(findViewById(R.id.moreView)).compose(((AndroidLifecycle) lifecycleProvider).bindUntilEvent(event)).subscribe(new UserDetailsBlacklistQueryListener(this)));
    }

}
