/*
 * Shows the local picture file chosen for sending, with two controls. One toggles the pending flag
 * and the other sends. Each control's listener is given this activity, and the public fields hold
 * the state they work with.
 */
package com.fennovan.symerix.message;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.BaseActivity;

import java.io.File;

import app.chat.FinishWithResultClickListener;
import app.chat.RadioToggleClickListener;

/**
 * 发送图片前的确认页：显示选中的图片（extra "path"），可勾选"阅后即焚"（pending），
 * 点发送后把 path 和 needDestroy 返回给聊天界面。
 */
public class SettingPictureActivity extends BaseActivity {
    public ImageView pictureView;
    public TextView actionText;
    /**
     * Starts false on every launch; nothing here restores it from savedInstanceState.
     */
    public boolean pending;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting_picture;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pictureView = findViewById(R.id.setting_picture_image);
        actionText = findViewById(R.id.setting_picture_destroy);
        // The path extra is required: new File throws NullPointerException when the extra is
        // missing.
        Glide.with(this).load(new File(getIntent().getStringExtra("path"))).into(pictureView);
        actionText.setOnClickListener(new RadioToggleClickListener(this));
        findViewById(R.id.setting_picture_send).setOnClickListener(new FinishWithResultClickListener(this));
    }
}
