/*
 * A settings screen whose four links open the about, rate and web view screens. The terms link
 * passes a type extra and the privacy link passes none. Each link sets a flag that the next back
 * press uses, and then clears, to decide whether to show an interstitial. When ads are on, it uses
 * the same native ad flow as the location list: show the cached ad or load one, clear the cache
 * after showing, and always preload.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import app.ads.UiUtil;
import app.ui.binding.SettingsBindingBase;
import callback.SetNativeAdListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cc.vp.R;
import com.vellalia.cutefastpro.MainActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import base.BaseActivity;

public class SetActivity extends BaseActivity {
    public static final int initialTab = 0;
    public SettingsBindingBase binding;
    /**
     * Set by every link click and cleared only in onBackPressed, so several visits before a back
     * press still give one interstitial.
     */
    public boolean navigated = false;

    @Override
    public void onBackPressed() {
        // The show count rises on every back press, but an interstitial appears only after a
        // sub-screen visit. The flag is then cleared, so the next back without a visit shows none.
        super.onBackPressed();
        InterstitialManager.incrementShowCount();
        if (navigated) {
            navigated = false;
            InterstitialManager.showInterstitial(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);
        binding.versionText.setText("Version 1.2.1");
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetActivity.this, AboutActivity.class);
                startActivity(intent);
                // Setting the flag after startActivity is harmless, because it is read only on a
                // later back press.
                navigated = true;
            }
        });
        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetActivity.this, RateActivity.class);
                startActivity(intent);
                navigated = true;
            }
        });
        binding.termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetActivity.this, WebViewActivity.class);
                // The privacy link below starts the same activity without this extra. This value
                // is the only difference between the two intents.
                intent.putExtra("type", 1);
                startActivity(intent);
                navigated = true;
            }
        });
        binding.privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetActivity.this, WebViewActivity.class);
                startActivity(intent);
                navigated = true;
            }
        });
        // As on the location list, only the exact string "off" turns native ads off.
        if (!"off".equals(MainActivity.adMode)) {
            NativeAd adData = NativeAdLoader.nativeAd;
            if (adData == null) {
                // With nothing cached, a load is started and its listener is given this activity.
                NativeAdLoader.loadNativeAd(this.getApplicationContext(), new SetNativeAdListener(this));
            } else {
                showNativeAd(adData);
            }
            // The preload runs in both branches so another screen can find an ad ready.
            NativeAdLoader.preloadNativeAd(this.getApplicationContext());
        }
    }

    public final void showNativeAd(NativeAd adData) {
        NativeTemplateStyle styles = new NativeTemplateStyle();
        int id;
        // The enabled flag chooses the large template and logs an extra event for it.
        if (NativeAdLoader.enabled) {
            FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("YS_show_large", new Bundle());
            id = R.id.main_native_large;
        } else {
            id = R.id.main_native;
        }
        TemplateView template = this.findViewById(id);
        template.setVisibility(View.VISIBLE);
        template.setStyles(styles);
        template.setNativeAd(adData);
        // Clearing the shared cache stops another screen from reusing the ad shown here.
        NativeAdLoader.nativeAd = null;
        FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("YS_show_set", new Bundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the loader's source says "set" again after returning from a
        // sub-screen.
        NativeAdLoader.source = "set";
    }
}
