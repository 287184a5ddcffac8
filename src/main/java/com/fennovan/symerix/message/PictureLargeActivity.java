/*
 * Displays one chat image and, when the caller flags it as burn-after-reading, sets the activity
 * result at once, before the user has looked at it, so the message id is already in place when the
 * screen closes.
 */
package com.fennovan.symerix.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

import app.base.BackClickListener;

/**
 * 聊天图片大图（extra "path"）。阅后即焚的图片（needDestroy "1"）看过即返回消息 id（"position"），
 * 聊天界面据此把它标为已焚毁。点图片返回。
 */
public class PictureLargeActivity extends BaseActivity {
    public ImageView pictureView;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_picture_large;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pictureView = findViewById(R.id.picture_large_image);
        // Glide loads the path asynchronously, so the view can still be empty when initData
        // returns.
        Glide.with(this).load(getIntent().getStringExtra("path")).into(pictureView);
        if ("1".equals(getIntent().getStringExtra("needDestroy"))) {
            // Only the exact string "1" counts. A missing extra leaves no result set, so the
            // caller gets the default cancelled result. The id goes back as the same String extra
            // it arrived in.
            setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getStringExtra("position")));
        }
        pictureView.setOnClickListener(new BackClickListener(this));
    }
}
