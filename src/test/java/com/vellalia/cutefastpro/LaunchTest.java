/*
 * Drives the launch flow under Robolectric: the terms screen, the splash and its progress task,
 * the two web pages, and the app-open ad shown when the process comes back to the foreground. Each
 * test builds activities through Robolectric controllers, drains the main looper with idle(), and
 * reads launched intents back through nextStarted(), which returns the newest first and null once
 * none are left. The AppState rule provides these helpers and the recorded analytics events.
 * Several tests move the application's lastForegroundTime or a manager's loadTime by hand, so
 * timing rules are checked without waiting in real time.
 */
package com.vellalia.cutefastpro;

import static com.vellalia.cutefastpro.AppState.events;
import static com.vellalia.cutefastpro.AppState.idle;
import static com.vellalia.cutefastpro.AppState.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.tencent.mmkv.MMKV;
import com.vellalia.cutefastpro.activity.AcceptActivity;
import com.vellalia.cutefastpro.activity.EnterActivity;
import com.vellalia.cutefastpro.activity.SetActivity;
import com.vellalia.cutefastpro.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public AppState appState = new AppState();

    /**
     * RuntimeEnvironment returns the application Robolectric created from the manifest; the first
     * test confirms it is also the CuteApplication.instance the production code uses.
     */
    private final CuteApplication app = (CuteApplication) RuntimeEnvironment.getApplication();

    /**
     * Finishes a splash without waiting for its timer. The first idle lets the work posted during
     * setup run. Forcing progress to 999 and running progressTask once by hand makes that step
     * reach the end, so the bar reads the 1000 the cold-splash test checks. The second idle lets
     * the navigation and ad callbacks posted by that step run before callers read the started
     * intents.
     */
    private EnterActivity finishSplash(Intent intent) {
        EnterActivity splash = Robolectric.buildActivity(EnterActivity.class, intent).setup().get();
        idle();
        splash.progress = 999;
        splash.progressTask.run();
        idle();
        return splash;
    }

    @Test
    public void newUserAcceptsTermsAndOpensTheSplash() {
        assertSame(app, CuteApplication.instance);
        AcceptActivity terms = Robolectric.buildActivity(AcceptActivity.class).setup().get();
        assertFalse(terms.isFinishing());

        // The terms button opens the web screen with type 1, the value
        // webPagesShowTermsForType1AndPrivacyOtherwise ties to the terms page.
        terms.binding.termsButton.performClick();
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(1, web.getIntExtra("type", 0));

        terms.binding.acceptButton.performClick();
        // decodeBool defaults to true here, so this passes only if accepting actually stored false
        // under isNewer before the splash was launched.
        assertFalse(MMKV.defaultMMKV().decodeBool("isNewer", true));
        assertEquals(EnterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void returningUserGoesStraightToTheSplash() {
        // With isNewer already stored as false, AcceptActivity forwards to the splash during
        // setup, before any click.
        MMKV.defaultMMKV().encode("isNewer", false);
        AcceptActivity terms = Robolectric.buildActivity(AcceptActivity.class).setup().get();
        assertEquals(EnterActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void webPagesShowTermsForType1AndPrivacyOtherwise() {
        Intent terms = new Intent(app, WebViewActivity.class).putExtra("type", 1);
        WebView webView = Robolectric.buildActivity(WebViewActivity.class, terms).setup().get().webView;
        assertEquals("file:///android_asset/terms.html", shadowOf(webView).getLastLoadedUrl());

        // No type extra is given, so the page falls back to privacy; only type 1 selects terms.
        WebViewActivity privacy = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("file:///android_asset/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        privacy.findViewById(com.cc.vp.R.id.backBtn).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void coldSplashLoadsAdsThenOpensHomeAndTheInterstitial() {
        EnterActivity splash = finishSplash(new Intent(app, EnterActivity.class));

        assertEquals(1000, splash.binding.progressBar.getProgress());
        assertNotNull(NativeAdLoader.nativeAd);
        // The last started comes first: the interstitial's screen over home.
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // This event is logged once an interstitial loads outside VPN mode, as
        // loadedEventsAreSentOncePerModeAndFailuresReportTheCode shows.
        assertTrue(events().contains("cfQD_cp"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() throws Exception {
        ActivityController<EnterActivity> splash = Robolectric.buildActivity(EnterActivity.class).setup();
        idle();
        // Back must also cancel the splash's pending launch, not just finish the screen.
        splash.get().onBackPressed();
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // The sleeps give any timer still running after destroy time to fire. Progress is then
        // forced to its end so a live task would take the launch step; nothing may be started.
        Thread.sleep(30);
        idle();
        splash.get().progress = 999;
        Thread.sleep(50);
        idle();
        assertNull(nextStarted());
    }

    @Test
    public void returnFromBackgroundShowsTheOpenAdThenGoesHome() throws Exception {
        // ProcessLifecycleOwner must be started so stopping and restarting the activity reaches
        // the application's onStop and onStart.
        AppState.startProcessLifecycle();
        ActivityController<SetActivity> settings = Robolectric.buildActivity(SetActivity.class).setup();
        settings.pause().stop();
        idle(700);
        // Moving lastForegroundTime back 2000 ms puts the absence past the one-second limit pinned
        // down in returnWithinOneSecondRelaunchesNothing, so the restart launches the hot splash.
        app.lastForegroundTime -= 2000;
        settings.restart().resume();

        Intent hot = nextStarted();
        assertEquals(EnterActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra("isHot", false));
        idle();
        // The hot splash makes the app-open manager load an ad; adReady is set once that load
        // succeeds.
        assertTrue(CuteApplication.adReady);

        finishSplash(hot);
        assertTrue(app.appOpenAdManager.isShowing);
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(events().contains("cf_KP_cg"));

        // Clicking the ad screen's content and destroying it ends the show and clears isShowing;
        // home is started only after a delay, hence the sleep.
        ActivityController<AdActivity> ad = Robolectric.buildActivity(AdActivity.class).setup();
        ad.get().findViewById(android.R.id.content).performClick();
        ad.pause().stop().destroy();
        assertFalse(app.appOpenAdManager.isShowing);
        Thread.sleep(300);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openAdIsAvailableForFourHoursAndOnlyWhenHeld() {
        CuteApplication.AppOpenAdManager manager = app.appOpenAdManager;
        assertFalse(manager.isAdAvailable());
        manager.loadAd(app);
        idle();
        assertTrue(manager.isAdAvailable());
        // Ageing the load by four hours makes the ad unavailable, so the age check treats four
        // hours or more as stale.
        manager.loadTime -= 4 * 3600000L;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void openAdLoadsOneRequestAtATimeAndRetriesAfterFailure() {
        CuteApplication.AppOpenAdManager manager = app.appOpenAdManager;
        MobileAds.nextLoadError = new LoadAdError(3, "no fill");
        manager.loadAd(app);
        // isLoading is raised at once; the second loadAd arrives while it is still set and must
        // not start another request.
        assertTrue(manager.isLoading);
        manager.loadAd(app);
        idle();
        // After the failed load the flag is cleared and no ad is held, so the next call below is
        // free to retry.
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);

        MobileAds.nextLoadError = null;
        manager.loadAd(app);
        idle();
        assertNotNull(manager.appOpenAd);
        assertTrue(CuteApplication.adReady);
    }

    @Test
    public void goingToTheBackgroundFinishesAnAdScreenStillTracked() {
        // currentActivity is set by hand because this test does not run the lifecycle callbacks
        // that would track it.
        app.currentActivity = Robolectric.buildActivity(AdActivity.class).setup().get();
        app.onStop((ProcessLifecycleOwner) ProcessLifecycleOwner.get());
        assertTrue(app.currentActivity.isFinishing());
    }

    @Test
    public void returnWithinOneSecondRelaunchesNothing() {
        app.currentActivity = Robolectric.buildActivity(SetActivity.class).setup().get();
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // A 900 ms absence is inside the window, so nothing starts; 1100 ms below crosses it and
        // the hot splash is launched, which puts the limit between the two values.
        app.onStop(owner);
        app.lastForegroundTime -= 900;
        app.onStart(owner);
        assertNull(nextStarted());

        app.onStop(owner);
        app.lastForegroundTime -= 1100;
        app.onStart(owner);
        assertEquals(EnterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
