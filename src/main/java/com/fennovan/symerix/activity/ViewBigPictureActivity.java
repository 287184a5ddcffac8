/*
 * Shows full-screen, zoomable pictures in a ViewPager. It reads image names from the "imgs" extra
 * and the start page from "page" (0 if absent). For each name it inflates one PhotoView page and
 * uses Glide to load the server address + "images/" + name into it, then opens at the requested
 * page.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.photoview.PhotoView;
import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import app.chat.ui.ImagePagerAdapter;

import java.util.ArrayList;

/**
 * 查看大图
 */
public class ViewBigPictureActivity extends BaseActivity {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_view_big_picture;

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ViewPager viewPager = findViewById(R.id.vp);
        Intent intent = getIntent();
        ArrayList<String> imgs = intent.getStringArrayListExtra("imgs");
        int page = intent.getIntExtra("page", 0);
        ArrayList<View> photos = new ArrayList<>();
        // The adapter is rebuilt and set on every pass, so after the last pass the pager's adapter
        // covers all pages, and an empty list sets no adapter at all. imgs must be present,
        // because a null list throws at size().
        for (int i = 0; i < imgs.size(); i++) {
            View inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.bigpicture_view, null);
            PhotoView photoView = inflate.findViewById(R.id.pv_pic);
            photoView.setAdjustViewBounds(true);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // skipMemoryCache keeps these full-size pictures out of Glide's memory cache, and HIGH
            // priority puts them ahead of other loads.
            Glide.with(this).load(App.bagSend.getHttpServer() + "images/" + imgs.get(i)).skipMemoryCache(true).priority(Priority.HIGH).into(photoView);

            photos.add(inflate);
            //创建适配器
            ImagePagerAdapter bigPictureAdapter = new ImagePagerAdapter(photos);
            //设置数据
            viewPager.setAdapter(bigPictureAdapter);
            // Runs on every pass, so the last call, made with all pages present, is the one that
            // sticks; ViewPager clamps earlier calls that point past the current page count.
            viewPager.setCurrentItem(page);
            bigPictureAdapter.notifyDataSetChanged();
        }
    }
}
