/*
 * onCreate binds the views, wires the click listeners, starts the IP lookup thread, and loads the
 * remote switches and a native ad; onResume shows the stored location. connect starts a
 * ProxyController session and races a one-second check against a ten-second time-out through a
 * PendingTask, whose single answer reaches onConnectResult. showStatus works out connectionState,
 * vpnMode, the status views and the duration timer from StatusTracker.currentLevel, so it must run
 * after each level change.
 */
package com.vellalia.cutefastpro;

import app.ads.NativeAdLoader;
import app.ads.UiUtil;
import app.main.ConfigLoadListener;
import app.main.ConnectClickListener;
import app.main.ConnectResultListener;
import app.main.DeferredAction;
import app.main.LocationListListener;
import app.main.NativeAdListener;
import app.main.SetClickListener;
import app.settings.RemoteSettings;
import app.tasks.PendingTask;
import app.ui.binding.HomeBindingBase;
import app.vpn.ConnectionLevel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cc.vp.R;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;
import com.vellalia.cutefastpro.activity.ConnectResultActivity;
import com.vellalia.cutefastpro.activity.NoServiceActivity;
import com.vellalia.proxy.core.ProxyController;
import com.vellalia.proxy.core.StatusTracker;

import base.BaseActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home screen: shows the chosen location and connects to it, or disconnects.
 */
public class MainActivity extends BaseActivity {

    /**
     * Set in onCreate and not cleared in this class; other code reaches the latest home screen
     * through it.
     */
    public static MainActivity instance;

    /** Remote switch cf0423: "off" turns the connect result screen's native ad off. */
    public static String adSwitch;
    /** Remote switch cute0512: "off" turns the native ads of home, location list and settings off. */
    public static String adMode;

    /** The engine's session outlives this screen, and so do its controller and start time. */
    public static ProxyController controller;
    /**
     * Wall-clock time in ms of the last successful connect; the timer shows the seconds since
     * then.
     */
    public static long connectTime;

    public HomeBindingBase binding;
    /** True while the VPN is connected. */
    public boolean vpnMode = false;
    /** Set off the main thread by the IP lookup; Connect then opens NoServiceActivity. */
    public volatile boolean inChina = false;
    /** 0 not connected, 1 connecting, 2 connected. */
    public int connectionState = 0;
    /**
     * Non-null only while the duration timer runs; showStatus and stopTimer own it.
     */
    public Timer timer;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Order must match the stored "currentPosition" values, as on the other screens.
     */
    public List<Integer> countryFlags = Arrays.asList(
            R.mipmap.us, R.mipmap.uk, R.mipmap.au, R.mipmap.hk,
            R.mipmap.sg, R.mipmap.jp, R.mipmap.de, R.mipmap.ca,
            R.mipmap.kr, R.mipmap.it);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        instance = this;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);

        binding.connectContainer.setOnClickListener(new ConnectClickListener(this));
        binding.locationContainer.setOnClickListener(new LocationListListener(this));
        binding.setButton.setOnClickListener(new SetClickListener(this));
        binding.lightButton.setOnClickListener(new ConnectResultListener(this));
        // Shows the level StatusTracker already holds, since a session can outlive the previous
        // home screen.
        showStatus();

        // The IP lookup blocks, so it runs on a thread of its own.
        new Thread(new DeferredAction(this, 0)).start();

        // The defaults are parsed here on the main thread, and a parse failure ends onCreate with
        // IllegalStateException.
        RemoteSettings settings = new RemoteSettings(this);
        settings.fetch().addOnCompleteListener(new ConfigLoadListener(this, settings));

        // A null adMode, as before any switch is set, still loads the ad; only the exact string
        // off skips it.
        if (!"off".equals(adMode)) {
            NativeAd adData = NativeAdLoader.nativeAd;
            // An ad that is already loaded is shown at once; otherwise one is requested and shown
            // through the listener's callback.
            if (adData == null) {
                NativeAdLoader.loadNativeAd(getApplicationContext(), new NativeAdListener(this));
            } else {
                showNativeAd(adData);
            }
            NativeAdLoader.preloadNativeAd(getApplicationContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a choice made in the location list shows on return.
        MMKV mmkv = MMKV.defaultMMKV();
        // The stored position indexes countryFlags, so a value outside 0 to 9 throws
        // IndexOutOfBoundsException; for example, 3 gives R.mipmap.hk.
        binding.locationImage.setImageResource(countryFlags.get(mmkv.decodeInt("currentPosition", 0)));
        binding.locationName.setText(mmkv.decodeString("currentName", "United States"));
        binding.delayText.setText(mmkv.decodeInt("delay", 0) + "ms");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the duration timer so its thread stops posting to a destroyed screen.
        stopTimer();
    }

    /**
     * Starts a session for the chosen location. It is up when a check a second later finds it
     * active; the time-out decides otherwise, and whichever answers first wins.
     */
    public void connect() {
        // inChina is written by the lookup thread; volatile makes its latest value visible here.
        if (inChina) {
            startActivity(new Intent(this, NoServiceActivity.class));
            return;
        }
        connectionState = 1;
        binding.statusText.setText(R.string.status_connecting);
        // Whichever of the controller's callback and the time-out completes first reaches
        // onConnectResult; PendingTask drops the later one.
        final PendingTask task = new PendingTask(new PendingTask.Listener() {
            @Override
            public void onComplete(boolean success) {
                onConnectResult(success);
            }
        });
        // Replaced on each connect; the static field keeps the session reachable for
        // handleConnectedClick after this screen is gone.
        controller = new ProxyController(new Runnable() {
            @Override
            public void run() {
                task.complete(true);
            }
        });
        controller.start(MMKV.defaultMMKV().decodeString("currentName", "United States"));
        // 1000 ms later the activity check runs and 10000 ms later the time-out, so a session has
        // ten seconds to come up.
        handler.postDelayed(new DeferredAction(controller, 1), 1000);
        handler.postDelayed(new DeferredAction(task, 2), 10000);
    }

    public void onConnectResult(boolean success) {
        Intent intent = new Intent(this, ConnectResultActivity.class);
        if (success) {
            // Recorded before showStatus, so the timer that showStatus starts counts from this
            // moment.
            connectTime = System.currentTimeMillis();
            intent.putExtra("type", 2);
            intent.putExtra("needShowInter", true);
        } else {
            // connect sets controller before it schedules either answer, so it is non-null on this
            // path.
            controller.stop();
            intent.putExtra("type", ConnectResultActivity.NO_TYPE);
        }
        // Re-reads the level from StatusTracker rather than using success, so the screen shows
        // what the engine reports.
        showStatus();
        startActivity(intent);
    }

    /** Stops the session. */
    public static void handleConnectedClick(MainActivity activity) {
        // controller is null until the first connect in this process; the level is reset either
        // way.
        if (controller != null) {
            controller.stop();
        }
        StatusTracker.currentLevel = ConnectionLevel.LEVEL_NOTCONNECTED;
        activity.showStatus();
    }

    /** Shows the state of the engine's session, with the time since it came up. */
    public void showStatus() {
        // Any other level, LEVEL_AUTH_FAILED included, shows as not connected with state 0.
        boolean connected = StatusTracker.currentLevel == ConnectionLevel.LEVEL_CONNECTED;
        connectionState = connected ? 2 : 0;
        vpnMode = connected;
        binding.statusText.setText(connected ? R.string.status_connected : R.string.status_not_connected);
        binding.statusImage.setImageResource(connected ? R.mipmap.status_on : R.mipmap.status_off);
        // The old timer is cancelled first, so repeated calls never leave two timers ticking.
        stopTimer();
        binding.timeText.setText(UiUtil.formatDuration(0));
        if (connected) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread once a second; for example, a connectTime
                            // 65000 ms ago shows formatDuration(65).
                            long diff = System.currentTimeMillis() - connectTime;
                            binding.timeText.setText(UiUtil.formatDuration((int) (diff / 1000)));
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /* 展示原生广告 */
    public final void showNativeAd(NativeAd adData) {
        int id;
        // The flag picks the large or the small template view; only the large one logs its own
        // show event.
        if (NativeAdLoader.enabled) {
            FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("YS_show_large", new Bundle());
            id = R.id.main_native_large;
        } else {
            id = R.id.main_native;
        }
        TemplateView template = findViewById(id);
        template.setVisibility(View.VISIBLE);
        template.setStyles(new NativeTemplateStyle());
        template.setNativeAd(adData);
        // Cleared so the next screen does not reuse this ad.
        NativeAdLoader.nativeAd = null;
        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent("YS_show_main", new Bundle());
    }
}
