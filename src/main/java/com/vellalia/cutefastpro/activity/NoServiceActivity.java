/*
 * Shows a notice that can be left only through its button, because back presses are ignored. The
 * button finishes this screen and also the running MainActivity when one is recorded, which closes
 * both.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.UiUtil;
import app.ui.binding.UnderstandBindingBase;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cc.vp.R;
import com.vellalia.cutefastpro.MainActivity;

import base.BaseActivity;

public class NoServiceActivity extends BaseActivity {
    public UnderstandBindingBase binding;

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_service);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);
        binding.understandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is finished first, so the app does not fall back to it once the main
                // screen is gone.
                NoServiceActivity.this.finish();
                Activity mainActivity = MainActivity.instance;
                // MainActivity.instance can be null, for example when the main screen was never
                // created. In that case only this screen closes.
                if (mainActivity != null) {
                    mainActivity.finish();
                }
            }
        });
    }
}
