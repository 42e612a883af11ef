/*
 * Asks the user for a star rating. A rating above 3 opens the app's store listing through a
 * market: URI and leaves this screen open. Lower ratings, or a failed store launch, show a
 * "submitted" toast and close the screen.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.UiUtil;
import app.ui.binding.RateBindingBase;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.cc.vp.R;

import base.BaseActivity;

public class RateActivity extends BaseActivity {
    public RateBindingBase binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateActivity.this.finish();
            }
        });
        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check is a strict greater-than on a float. A rating of 4 opens the store, 3
                // does not, and 3.5 would open it if the bar allows half steps.
                if (binding.rateView.getRating() > 3) {
                    try {
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        // Returning here skips the toast and finish, so this screen stays behind
                        // the store page.
                        return;
                    } catch (Exception e) {
                        // If the launch throws, for example when no app handles market: links, the
                        // code falls through to the toast and closes the screen.
                        e.printStackTrace();
                    }
                }
                Toast.makeText(RateActivity.this, "Score has been submitted", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
