/*
 * Shows the terms screen on first use and forwards to EnterActivity. Accepting stores isNewer as
 * false in the default MMKV instance and moves on; on later launches the stored false makes
 * onCreate forward at once and finish, so the screen is left immediately.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.UiUtil;
import app.ui.binding.TermsBindingBase;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cc.vp.R;
import com.tencent.mmkv.MMKV;

import androidx.appcompat.app.AppCompatActivity;

public class AcceptActivity extends AppCompatActivity {

    public TermsBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_accept);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);

        binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before navigating, so the next launch skips this screen.
                MMKV.defaultMMKV().encode("isNewer", false);

                Intent intent = new Intent(AcceptActivity.this, EnterActivity.class);
                AcceptActivity.this.startActivity(intent);
                AcceptActivity.this.finish();
            }
        });

        binding.termsButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AcceptActivity.this, WebViewActivity.class);
                // The terms link passes type 1 to WebViewActivity.
                intent.putExtra("type", 1);
                AcceptActivity.this.startActivity(intent);
            }
        });

        // The check runs after the layout and listeners are set, so the screen is inflated even
        // when it forwards; a missing key reads as true, which keeps a first-time user here.
        boolean isNewer = MMKV.defaultMMKV().decodeBool("isNewer", true);
        if (!isNewer) {
            Intent intent = new Intent(AcceptActivity.this, EnterActivity.class);
            AcceptActivity.this.startActivity(intent);
            AcceptActivity.this.finish();
        }
    }
}
