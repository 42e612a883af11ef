/*
 * Gives the screen a white status bar with dark icons, closes it on the back button, and loads one
 * of two bundled HTML pages into a WebView, chosen by the type extra.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.UiUtil;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.cc.vp.R;

import base.BaseActivity;

/**
 * Shows the terms page for type 1 and the privacy page for any other type or none.
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and is
        // not translucent.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webView);
        // A missing extra reads as 0, which, like every value but 1, gets the privacy page.
        if (getIntent().getIntExtra("type", 0) == 1) {
            webView.loadUrl("file:///android_asset/terms.html");
        } else {
            webView.loadUrl("file:///android_asset/privacy.html");
        }
    }
}
