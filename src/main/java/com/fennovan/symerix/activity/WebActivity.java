/*
 * Shows a web page chosen by the "type" extra and sets a matching title. Types 1 and 2 load fixed
 * pages from the server address, 6 loads the "url" extra as given, and any other value, including
 * a missing extra (0), loads the privacy page.
 */
package com.fennovan.symerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.fennovan.symerix.R;
import com.fennovan.symerix.base.App;
import com.fennovan.symerix.base.BaseActivity;

public class WebActivity extends BaseActivity {

    public WebView webView;
    public TextView titleText;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        webView = findViewById(R.id.webView);

        titleText = findViewById(R.id.tv_title);

        Intent intent = getIntent();

        int anInt = intent.getIntExtra("type", 0);
        String url = intent.getStringExtra("url");

        // Only type 6 reads the url extra; the other branches ignore it.
        if (anInt == 1) {
            webView.loadUrl(App.bagSend.getHttpServer() + "proilcy/user.html");
            titleText.setText("用户协议");
        } else if (anInt == 2) {
            webView.loadUrl(App.bagSend.getHttpServer() + "proilcy/behavior.html");
            titleText.setText(getString(R.string.app_agreement_title));
        } else if (anInt == 6) {
            webView.loadUrl(url);
            titleText.setText(getString(R.string.app_about_title));
        } else {
            webView.loadUrl(App.bagSend.getHttpServer() + "proilcy/privacy.html");
            titleText.setText("隐私政策");
        }
    }
}
