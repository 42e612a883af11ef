/*
 * Application class that starts MMKV, tracks the started activity, and treats a return from the
 * background as a warm start. It listens both to each activity's callbacks and to the process
 * lifecycle: onStop records when the app left the foreground, and a later onStart more than a
 * second after it requests an app-open ad and restarts the task at EnterActivity with isHot set.
 * The nested AppOpenAdManager holds the loaded ad with its load time and the loading and showing
 * flags. EnterActivity and AppOpenFullScreenCallback reach this shared state through the static
 * instance, currentActivity, appOpenAdManager and adReady.
 */
package com.vellalia.cutefastpro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.adjust.sdk.Adjust;
import com.vellalia.cutefastpro.activity.AcceptActivity;
import com.vellalia.cutefastpro.activity.EnterActivity;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.tencent.mmkv.MMKV;

import base.BaseApplication;

import java.util.Date;

/**
 * Receives per-activity callbacks and the process lifecycle's onStop and onStart. onStart
 * dereferences currentActivity, so onActivityStarted must have set it before onStart does any work.
 */
public class CuteApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Set in onCreate; other classes reach the manager and currentActivity through it, so it is
     * null until the application has been created.
     */
    public static CuteApplication instance;

    public AppOpenAdManager appOpenAdManager;
    /**
     * True only between a successful ad load and the next failed load, dismissal or failed show;
     * EnterActivity reads it to choose the ad path.
     */
    public static boolean adReady = false;
    /**
     * Time of the last process onStop in epoch milliseconds; 0 until the first onStop.
     */
    public long lastForegroundTime = 0;

    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        // MMKV is initialized here, before any activity can decode its values.
        MMKV.initialize(this);
        instance = this;
        registerActivityLifecycleCallbacks(this);
        // 添加app生命周期监听
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, its own activity starts but is not recorded, so currentActivity
        // keeps the screen that launched the ad.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Every activity resume and pause is forwarded to the Adjust SDK.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // A full-screen ad activity that is still the tracked activity is finished. The timestamp
        // below is what onStart compares against.
        if (currentActivity instanceof AdActivity) {
            currentActivity.finish();
        }

        lastForegroundTime = System.currentTimeMillis();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        long currentTime = System.currentTimeMillis();
        // onStart does nothing if it runs within 1000 ms of onStop. For example, onStop at 10 000
        // ms and onStart at 10 600 ms has no effect. Because lastForegroundTime starts at 0, a
        // first onStart with no earlier onStop always passes.
        if (currentTime - lastForegroundTime > 1000) {
            // Skipped when the tracked screen is already EnterActivity or AcceptActivity, so
            // neither is restarted over itself.
            if (!(currentActivity instanceof EnterActivity) && !(currentActivity instanceof AcceptActivity)) {
                appOpenAdManager.loadAd(currentActivity);

                // NEW_TASK is needed to start an activity from the application context, and with
                // CLEAR_TASK it drops the whole back stack, so EnterActivity becomes the only
                // activity; isHot tells it to try the app-open ad.
                Intent intent = new Intent(currentActivity.getApplicationContext(), EnterActivity.class);
                intent.putExtra("isHot", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    public interface AppOpenAdListener {

    }

    /* 开屏广告管理类 */
    public class AppOpenAdManager {

        @Nullable
        public AppOpenAd appOpenAd = null;
        public boolean isLoading = false;
        public boolean isShowing = false;

        public long loadTime = 0;

        /* 判断广告是否在4个小时的有效期内 */
        public final boolean isAdAvailable() {
            // Four hours is 14 400 000 ms: an ad loaded at 9 000 000 ms counts as available until
            // 23 400 000 ms, after which loadAd requests a new one.
            return appOpenAd != null && (new Date().getTime() - this.loadTime < (4L * 3600000L));
        }

        /* 请求开屏广告 */
        public final void loadAd(Context context) {
            // At most one request runs at a time, and no request is made while a fresh ad is held.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isLoading = true;

            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // The load time is taken here, on success, so the four-hour window
                            // starts when the ad arrives.
                            appOpenAd = ad;
                            isLoading = false;
                            loadTime = (new Date()).getTime();
                            adReady = true;
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Failure clears isLoading so the next loadAd call can try again;
                            // appOpenAd keeps whatever it held.
                            isLoading = false;
                            adReady = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }
    }
}
