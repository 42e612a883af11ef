/*
 * Shows a progress bar for at least ten seconds while ads are prepared, then leaves for
 * MainActivity or shows an app-open ad. In the main process only, it initializes the Mobile Ads
 * SDK and, once that completes, loads an interstitial and preloads a native ad. A Timer posts a
 * tick every 10 ms to the UI thread, and the thousandth tick picks the exit. With isHot set and an
 * ad ready, it shows the app-open ad through the application's AppOpenAdManager and leaves
 * navigation to AppOpenFullScreenCallback; otherwise it starts MainActivity, shows an interstitial
 * and finishes.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import app.ads.UiUtil;
import app.ui.binding.ProgressBindingBase;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.cc.vp.R;
import com.vellalia.cutefastpro.AppOpenFullScreenCallback;
import com.vellalia.cutefastpro.CuteApplication;
import com.vellalia.cutefastpro.MainActivity;
import com.vellalia.cutefastpro.NoOpAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class EnterActivity extends AppCompatActivity {

    public ProgressBindingBase binding;

    public int progress = 0;
    public EnterProgressTask progressTask;
    /** Runs the progress; cancelled when the screen is destroyed, so back stops it. */
    public Timer timer;
    public boolean finished = false;

    /*
     * true: 从后台到前台
     * false: 从其它页面到MainActivity
     */
    public boolean isHot = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));

        isHot = getIntent().getBooleanExtra("isHot", false);
        UiUtil.setLightStatusBar(this, true);

        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Screens under 1900 px tall turn the large native template off; this class never turns it
        // back on.
        if (displayMetrics.heightPixels < 1900) {
            NativeAdLoader.enabled = false;
        }

        String packageName = this.getPackageName();

        ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        // The process name is found by matching this pid in the running-process list; a null list
        // or no match leaves it null and skips the SDK start below.
        String processName = null;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                if (process.pid == Process.myPid()) {
                    processName = process.processName;
                    if (processName != null) {
                        break;
                    }
                }
            }
        }

         // Only the main process, whose name equals the package name, starts the SDK.
         if (packageName.equals(processName)) {
             MobileAds.initialize(this, new OnInitializationCompleteListener() {
                 @Override
                 public void onInitializationComplete(InitializationStatus status) {
                     InterstitialManager.loadInterstitial(EnterActivity.this);
                     NativeAdLoader.preloadNativeAd(getApplicationContext());
                 }
             });
         }

        progressTask = new EnterProgressTask();
        timer = new Timer();
        // 1000 ticks of 10 ms each make the ten-second minimum.
        timer.schedule(progressTask, 0, 10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is always set in onCreate, so it is not null here.
        timer.cancel();
    }

    public class EnterProgressTask extends TimerTask {

        @Override
        public void run() {
            EnterActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Each tick runs on the UI thread, so progress and finished are only touched
                    // there.
                    progress += 1;
                    binding.progressBar.setProgress(progress);
                    // Cancelling the task does not remove ticks already posted, so progress may
                    // pass 1000; finished makes the exit run once.
                    if (progress >= 1000 && !finished) {
                        progressTask.cancel();
                        finished = true;

                        // adReady alone is not enough: isHot must also be set, which in this code
                        // only the background-return path in CuteApplication.onStart does.
                        if (CuteApplication.adReady && isHot) {
                            CuteApplication cuteApplication = CuteApplication.instance;
                            CuteApplication.AppOpenAdManager adManager = cuteApplication.appOpenAdManager;
                            // The ad is shown from the application's tracked activity, which is
                            // not necessarily this one.
                            Activity activity = cuteApplication.currentActivity;
                            NoOpAdListener listener = new NoOpAdListener(adManager);
                            if (adManager.isShowing) {
                                Log.d("AppOpenAdManager", "The app open ad is already showing.");
                            } else {
                                FirebaseAnalytics.getInstance(activity).logEvent("cf_KP_dy", null);
                                // When the held ad is missing or older than four hours, a reload
                                // starts and no screen change happens here.
                                if (!adManager.isAdAvailable()) {
                                    Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                                    adManager.loadAd(activity);
                                } else {
                                    Log.d("AppOpenAdManager", "Will show ad.");
                                    adManager.appOpenAd.setFullScreenContentCallback(
                                            new AppOpenFullScreenCallback(adManager, listener, activity));
                                    // isShowing is set before show so that onActivityStarted keeps
                                    // currentActivity when the ad's own activity starts.
                                    adManager.isShowing = true;
                                    adManager.appOpenAd.show(activity);
                                }
                            }
                        } else {
                            // MainActivity is started and the interstitial is requested from this
                            // screen just before it finishes.
                            Intent intent = new Intent(EnterActivity.this, MainActivity.class);
                            EnterActivity.this.startActivity(intent);
                            InterstitialManager.showInterstitial(EnterActivity.this);
                            EnterActivity.this.finish();
                        }
                    }
                }
            });
        }
    }
}
