/*
 * Shows the about screen: a white status bar, a fixed version label, an underlined privacy link
 * that opens WebViewActivity, and a back button that finishes the screen.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.UiUtil;
import app.ui.binding.AboutBindingBase;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cc.vp.R;

import androidx.appcompat.app.AppCompatActivity;

public class AboutActivity extends AppCompatActivity {

    public AboutBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared for
        // setStatusBarColor to take effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);

        // The version label is a fixed string, not read from the package.
        binding.versionText.setText("Version 1.2.1");
        binding.privacyButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No type extra is put here, while the terms link in AcceptActivity puts type 1.
                Intent intent = new Intent(AboutActivity.this, WebViewActivity.class);
                AboutActivity.this.startActivity(intent);
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
