/*
 * Shows the two circular avatars of a match passed in through the intent. The left area goes to a
 * chat listener and the right area to a close listener.
 */
package com.fennovan.symerix.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calsatra.base.appbean.bean.XHBean;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import app.symerix.callback.ChatButtonListener;
import app.symerix.callback.LikeEachOtherCloseListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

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

        // Precondition: the intent carries an XHBean under "bean" whose data holds both user
        // infos. The loads below dereference it without checks.
        matchBean = (XHBean) getIntent().getSerializableExtra("bean");


        subUserAvatar = findViewById(R.id.subUserAvatar);
        userAvatar = findViewById(R.id.user_avatar);
        leftLayout   = findViewById(R.id.left_layout);

        rightLayout = findViewById(R.id.right_layout);

        leftLayout.setOnClickListener(new ChatButtonListener(this));
        rightLayout.setOnClickListener(new LikeEachOtherCloseListener(this));

        // One circle-crop option is shared by both avatar loads.
        RequestOptions normal = RequestOptions.bitmapTransform(new CircleCrop());


        // The URL is the server string, then "symerix/images/", then the icon name, with no
        // separator added. For example, server "S/" and icon "a.png" give
        // "S/symerix/images/a.png".
        Glide.with(this).load(
                new StringBuilder(App.bagSend.getHttpServer() + "symerix/images/").append(matchBean.getData().getUserInfo().getIcon()).toString())
                .apply(normal)
                .into(userAvatar);

        Glide.with(this).load(
                new StringBuilder(App.bagSend.getHttpServer() + "symerix/images/").append(matchBean.getData().getSubUserInfo().getIcon()).toString())
                .apply(normal)
                .into(subUserAvatar);

    }

}
