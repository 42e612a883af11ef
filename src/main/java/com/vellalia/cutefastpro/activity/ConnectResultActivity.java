/*
 * Shows the result of a connection attempt with the chosen location's flag and name read from
 * MMKV. An intent type of 2 starts a Timer that updates an elapsed-time label once a second from
 * startTime; any other type hides the success text and shows the failure text. Unless
 * MainActivity.adSwitch is "off", it shows the cached native ad or requests one, then asks for a
 * preload. Going back can show an interstitial when the caller asked for one, and onDestroy
 * cancels the timer.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import app.ads.UiUtil;
import app.ui.binding.StatusBindingBase;

import callback.NativeAdListener;

import android.annotation.SuppressLint;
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
import com.tencent.mmkv.MMKV;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ConnectResultActivity extends AppCompatActivity {

    public static final int NO_TYPE = 0;

    public StatusBindingBase binding;
    public long startTime;

    /**
     * Ten flags indexed by the stored currentPosition, 0 to 9; an index outside that range makes
     * get throw IndexOutOfBoundsException.
     */
    public List<Integer> countryFlags = Arrays.asList(
            R.mipmap.us, R.mipmap.uk, R.mipmap.au, R.mipmap.hk,
            R.mipmap.sg, R.mipmap.jp, R.mipmap.de, R.mipmap.ca,
            R.mipmap.kr, R.mipmap.it);

    public boolean needShowInterstitial = false;
    /** Runs the type 2 counter; cancelled when the screen is destroyed. */
    public Timer timer;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connect_result);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));

        // Set by the caller through the needShowInter extra; false when absent.
        needShowInterstitial = getIntent().getBooleanExtra("needShowInter", false);

        UiUtil.setLightStatusBar(this, true);

        startTime = System.currentTimeMillis();

        // With nothing stored, position 0 gives R.mipmap.us and the name defaults to United
        // States.
        int currentPosition = MMKV.defaultMMKV().decodeInt("currentPosition", 0);
        binding.locationImage.setImageResource(countryFlags.get(currentPosition));
        String currentName = MMKV.defaultMMKV().decodeString("currentName", "United States");
        binding.locationName.setText(currentName);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.locationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared interstitial count is raised before the location list opens.
                InterstitialManager.incrementShowCount();
                Intent intent = new Intent(ConnectResultActivity.this, LocationListActivity.class);
                intent.putExtra("connectResult", true);
                startActivity(intent);
            }
        });

        int type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            TimerTask timerTask = new ConnectResultTimerTask();
            timer = new Timer();
            // First tick at once, then every 1000 ms, so the label appears right away and advances
            // each second.
            timer.schedule(timerTask, 0, 1000);
        } else {
            binding.successText.setVisibility(View.GONE);
            binding.failedText.setVisibility(View.VISIBLE);
        }

        // A null adSwitch does not equal "off", so ads stay on when it is unset.
        if (!"off".equals(MainActivity.adSwitch)) {
            NativeAd nativeAd = NativeAdLoader.nativeAd;
            if (nativeAd == null) {
                NativeAdLoader.loadNativeAd(getApplicationContext(), new NativeAdListener(this));
            } else {
                showNativeAd(nativeAd);
            }
            // The preload is requested whether or not the cached ad was used.
            NativeAdLoader.preloadNativeAd(getApplicationContext());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The interstitial is requested only when the caller set needShowInter.
        if (needShowInterstitial) {
            InterstitialManager.showInterstitial(this);
        }
    }

    /* 展示原生广告 */
    public final void showNativeAd(NativeAd ad) {
        NativeTemplateStyle styles = new NativeTemplateStyle();

        TemplateView templateView;
        // NativeAdLoader.enabled, cleared by EnterActivity on screens under 1900 px tall, picks
        // the large template and logs an extra event; otherwise the standard template is used.
        if (NativeAdLoader.enabled) {
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("YS_show_large", new Bundle());

            templateView = findViewById(R.id.main_native_large);
        } else {
            templateView = findViewById(R.id.main_native);
        }

        templateView.setVisibility(View.VISIBLE);
        templateView.setStyles(styles);
        templateView.setNativeAd(ad);

        // The cached ad is cleared once attached, so the next reader of NativeAdLoader.nativeAd
        // finds null and has to load its own.
        NativeAdLoader.nativeAd = null;
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("YS_show_report", new Bundle());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The source tag is set on every resume, so it is restored whenever this screen comes back
        // to the front.
        NativeAdLoader.source = "report";
    }

    public class ConnectResultTimerTask extends TimerTask {

        @Override
        public void run() {
            ConnectResultActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Elapsed whole seconds: 65 400 ms since startTime gives 65; the update is
                    // posted to the UI thread because a TimerTask runs on the Timer's own thread.
                    long currentTime = System.currentTimeMillis();
                    long diff = currentTime - startTime;
                    binding.timeText.setText(UiUtil.formatDuration((int) (diff / 1000)));
                }
            });
        }
    }
}
