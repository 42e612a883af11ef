/*
 * Exercises the secondary screens and the ad helpers they share: the location list, the connection
 * report, settings, about, rating, the no-service screen, the interstitial and native ad loaders,
 * and the duration formatter. Screens are opened through open(), which runs the full Robolectric
 * lifecycle and then drains the main looper, so ad callbacks and posted work have run before any
 * assertion. The chosen location is stored in the default MMKV store under currentPosition,
 * currentName and delay, which the list writes and the report reads. InterstitialManager and
 * NativeAdLoader keep their state in static fields, so a load or a cleared field in one step
 * changes what the next call in the same test sees.
 */
package com.vellalia.cutefastpro;

import static com.vellalia.cutefastpro.AppState.events;
import static com.vellalia.cutefastpro.AppState.idle;
import static com.vellalia.cutefastpro.AppState.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import app.ads.UiUtil;
import com.cc.vp.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.tencent.mmkv.MMKV;
import com.vellalia.cutefastpro.activity.AboutActivity;
import com.vellalia.cutefastpro.activity.ConnectResultActivity;
import com.vellalia.cutefastpro.activity.LocationAdapter;
import com.vellalia.cutefastpro.activity.EnterActivity;
import com.vellalia.cutefastpro.activity.LocationListActivity;
import com.vellalia.cutefastpro.activity.NoServiceActivity;
import com.vellalia.cutefastpro.activity.RateActivity;
import com.vellalia.cutefastpro.activity.SetActivity;
import com.vellalia.cutefastpro.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public AppState appState = new AppState();

    /**
     * intent may be null; Robolectric then builds the activity with a default intent, as the list
     * and settings tests do.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Loads and then drains the looper, so interstitialAd is already held when a later back press
     * asks to show it.
     */
    private static void loadInterstitial(android.app.Activity activity) {
        InterstitialManager.loadInterstitial(activity);
        idle();
    }

    /**
     * Compares images by the resource they were created from, since each bind makes a new drawable
     * instance.
     */
    private static int resId(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void locationListMarksAndStoresTheChosenRow() {
        // Position 2 is stored before opening, so row 2 must start selected.
        MMKV.defaultMMKV().encode("currentPosition", 2);
        LocationListActivity list = open(LocationListActivity.class, null);
        RecyclerView rows = list.binding.recyclerView;
        // Ten rows, each with a delay between 5 and 254 inclusive.
        assertEquals(10, rows.getAdapter().getItemCount());
        for (int i = 0; i < 10; i++) {
            int delay = list.locations.get(i).delay;
            assertTrue(delay >= 5 && delay <= 254);
        }
        LocationAdapter.LocationViewHolder row2 = (LocationAdapter.LocationViewHolder) rows.findViewHolderForAdapterPosition(2);
        // jieidan_xuanzhong03 marks the selected row and jieidan_xuanzhong the others, as the
        // checks after the click show.
        assertEquals(R.mipmap.jieidan_xuanzhong03, resId(row2.checkImage));
        assertEquals(R.mipmap.au, resId(row2.locationImage));

        LocationAdapter.LocationViewHolder row1 = (LocationAdapter.LocationViewHolder) rows.findViewHolderForAdapterPosition(1);
        // One click writes all three keys together: position 1, that row's name and its own delay.
        row1.rootLayout.performClick();
        idle();
        assertEquals(1, MMKV.defaultMMKV().decodeInt("currentPosition", 0));
        assertEquals("United Kingdom", MMKV.defaultMMKV().decodeString("currentName", null));
        assertEquals(list.locations.get(1).delay, MMKV.defaultMMKV().decodeInt("delay", 0));
        // Holders are fetched again because the adapter rebinds after the click, and the old
        // references may show stale images.
        row1 = (LocationAdapter.LocationViewHolder) rows.findViewHolderForAdapterPosition(1);
        assertEquals(R.mipmap.jieidan_xuanzhong03, resId(row1.checkImage));
        row2 = (LocationAdapter.LocationViewHolder) rows.findViewHolderForAdapterPosition(2);
        assertEquals(R.mipmap.jieidan_xuanzhong, resId(row2.checkImage));

        // The large native template is visible because an ad is already cached when the screen
        // opens.
        assertEquals(View.VISIBLE, list.findViewById(R.id.main_native_large).getVisibility());
    }

    @Test
    public void connectResultShowsSuccessOrFailureAndTheStoredLocation() {
        // The report reads the stored name and index: index 7 gives the R.mipmap.ca flag. Type 2
        // means success; type 1, used below, shows the failure text.
        MMKV.defaultMMKV().encode("currentPosition", 7);
        MMKV.defaultMMKV().encode("currentName", "Canada");
        Intent success = new Intent().putExtra("type", 2).putExtra("needShowInter", true);
        ConnectResultActivity report = open(ConnectResultActivity.class, success);
        assertEquals("Canada", report.binding.locationName.getText().toString());
        assertEquals(R.mipmap.ca, resId(report.binding.locationImage));
        assertEquals(View.VISIBLE, report.binding.successText.getVisibility());
        assertEquals(View.GONE, report.binding.failedText.getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.main_native_large).getVisibility());
        // The counter ticks at once on its timer thread, then every second.
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        assertEquals("00:00:00", report.binding.timeText.getText().toString());

        // Opening the list from the report sets connectResult, which
        // backFromTheListReturnsHomeAndSkipsTheAdAfterAReport shows makes the list's back skip the
        // ad.
        report.binding.locationContainer.performClick();
        assertTrue(nextStarted().getBooleanExtra("connectResult", false));
        // needShowInter is set and an ad is loaded, so back both finishes the report and launches
        // the ad screen.
        loadInterstitial(report);
        report.onBackPressed();
        assertTrue(report.isFinishing());
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());

        ConnectResultActivity failed = open(ConnectResultActivity.class, new Intent().putExtra("type", 1));
        assertEquals(View.GONE, failed.binding.successText.getVisibility());
        assertEquals(View.VISIBLE, failed.binding.failedText.getVisibility());

        // Once the screen is gone, its counter ticks no more.
        ActivityController<ConnectResultActivity> left = Robolectric.buildActivity(ConnectResultActivity.class, success).setup();
        left.pause().stop().destroy();
        idle();
        // The text is cleared after destroy, and the wait is longer than one tick, so a timer
        // still running would have rewritten it.
        left.get().binding.timeText.setText("");
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
        assertEquals("", left.get().binding.timeText.getText().toString());
    }

    @Test
    public void settingsOpenTheirScreensAndBackAfterAVisitAsksForTheInterstitial() {
        SetActivity settings = open(SetActivity.class, null);
        assertEquals("Version 1.2.1", settings.binding.versionText.getText().toString());
        settings.binding.aboutButton.performClick();
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.binding.rateButton.performClick();
        assertEquals(RateActivity.class.getName(), nextStarted().getComponent().getClassName());
        settings.binding.termsButton.performClick();
        // Terms go through the web screen with type 1, while privacy below carries no type at all.
        assertEquals(1, nextStarted().getIntExtra("type", 0));
        settings.binding.privacyButton.performClick();
        Intent privacy = nextStarted();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertFalse(privacy.hasExtra("type"));

        // A visit to a sub-screen makes back show the interstitial and reset navigated. After this
        // sequence showCount is 3.
        loadInterstitial(settings);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(settings.navigated);
        assertEquals(3, InterstitialManager.showCount);

        // A screen left without any visit just finishes on back and starts nothing.
        SetActivity unvisited = open(SetActivity.class, null);
        unvisited.onBackPressed();
        assertTrue(unvisited.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void backFromTheListReturnsHomeAndSkipsTheAdAfterAReport() {
        LocationListActivity list = open(LocationListActivity.class, null);
        loadInterstitial(list);
        list.onBackPressed();
        assertTrue(list.isFinishing());
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());

        // With connectResult set, back goes home without asking for the interstitial.
        LocationListActivity fromReport = open(LocationListActivity.class, new Intent().putExtra("connectResult", true));
        fromReport.binding.backButton.performClick();
        assertTrue(fromReport.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void aboutShowsTheVersionAndLinksToPrivacy() {
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("Version 1.2.1", about.binding.versionText.getText().toString());
        about.binding.privacyButton.performClick();
        Intent privacy = nextStarted();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertFalse(privacy.hasExtra("type"));
        about.binding.backButton.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void highRatingOpensTheStoreAndLowRatingIsSubmitted() {
        RateActivity rate = open(RateActivity.class, null);
        // The limit lies between 3 and 4: four stars opens the store page and keeps the screen,
        // three shows a toast and closes it.
        rate.binding.rateView.setRating(4);
        rate.binding.rateButton.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cc.vp", store.getDataString());
        assertFalse(rate.isFinishing());

        rate.binding.rateView.setRating(3);
        rate.binding.rateButton.performClick();
        assertEquals("Score has been submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void noServiceIgnoresBackAndItsButtonClosesHomeToo() {
        // Home is opened first, so the understand button has a live MainActivity to finish along
        // with itself.
        MainActivity home = open(MainActivity.class, null);
        NoServiceActivity noService = open(NoServiceActivity.class, null);
        noService.onBackPressed();
        assertFalse(noService.isFinishing());
        noService.binding.understandButton.performClick();
        assertTrue(noService.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void nativeAdClickIsReportedUnderTheCurrentScreen() {
        SetActivity settings = open(SetActivity.class, null);
        TemplateView template = settings.findViewById(R.id.main_native_large);
        ((ViewGroup) template).getChildAt(0).performClick();
        assertTrue(events().contains("YS_click_set"));
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndLoadsOneAtATime() {
        SetActivity screen = open(SetActivity.class, null);
        // Showing with no ad held starts a load instead of launching a screen.
        InterstitialManager.showInterstitial(screen);
        assertTrue(InterstitialManager.interstitialLoading);
        assertNull(nextStarted());
        // The load started by showInterstitial is still in flight here; after idle, exactly one ad
        // is held and the flag is cleared.
        InterstitialManager.loadInterstitial(screen);
        idle();
        assertNotNull(InterstitialManager.interstitialAd);
        assertFalse(InterstitialManager.interstitialLoading);

        // While an ad is held, a new load request does not raise the loading flag.
        InterstitialManager.loadInterstitial(screen);
        assertFalse(InterstitialManager.interstitialLoading);
        InterstitialManager.showInterstitial(screen);
        assertEquals(AdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(events().contains("cf_CP_dy_nn"));
    }

    @Test
    public void loadedEventsAreSentOncePerModeAndFailuresReportTheCode() {
        SetActivity screen = open(SetActivity.class, null);
        for (int i = 0; i < 2; i++) {
            InterstitialManager.loadInterstitial(screen);
            idle();
            // Clearing the held ad lets the next call load again; the loaded event must still be
            // logged only once per mode.
            InterstitialManager.interstitialAd = null;
        }
        MainActivity home = open(MainActivity.class, null);
        // Setting vpnMode on the open home screen switches the loaded event to its VPN form.
        home.vpnMode = true;
        InterstitialManager.loadInterstitial(screen);
        idle();
        InterstitialManager.interstitialAd = null;
        // The failed load logs its error code under the FirebaseAnalytics tag and still clears the
        // loading flag.
        MobileAds.nextLoadError = new LoadAdError(3, "no fill");
        InterstitialManager.loadInterstitial(screen);
        idle();
        assertEquals(1, Collections.frequency(events(), "cfQD_cp"));
        assertEquals(1, Collections.frequency(events(), "cfVPN_cp"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").toString().contains("cf_cp_sb code=3"));
        assertFalse(InterstitialManager.interstitialLoading);
    }

    @Test
    public void nativePreloadRunsOneAtATimeAndScreensTakeTheCachedAd() {
        SetActivity screen = open(SetActivity.class, null);
        // The cached ad and the logs are cleared so this part starts from no ad and no recorded
        // events.
        NativeAdLoader.nativeAd = null;
        ShadowLog.clear();
        NativeAdLoader.preloadNativeAd(screen);
        assertTrue(NativeAdLoader.loading);
        // The second call comes while the first is in flight and is ignored, so only one YS_load
        // is recorded.
        NativeAdLoader.preloadNativeAd(screen);
        idle();
        assertFalse(NativeAdLoader.loading);
        assertNotNull(NativeAdLoader.nativeAd);
        assertEquals(1, Collections.frequency(events(), "YS_load"));

        ShadowLog.clear();
        // The list takes the cached ad: its show event is logged and YS_cg is not.
        LocationListActivity list = open(LocationListActivity.class, null);
        assertEquals(View.VISIBLE, list.findViewById(R.id.main_native_large).getVisibility());
        assertTrue(events().contains("YS_show_jd"));
        assertFalse(events().contains("YS_cg"));
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void shortScreensGetTheSmallTemplate() {
        Robolectric.buildActivity(EnterActivity.class).setup();
        assertFalse(NativeAdLoader.enabled);
        SetActivity settings = open(SetActivity.class, null);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.main_native).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.main_native_large).getVisibility());
    }

    @Test
    public void durationsPrintAsHoursMinutesSeconds() {
        // Takes seconds and prints hours, minutes and seconds: 3725 = 1 h 2 min 5 s gives
        // 01:02:05. Hours are not capped at two digits, so 360000 s gives 100:00:00.
        assertEquals("00:00:00", UiUtil.formatDuration(0));
        assertEquals("01:02:05", UiUtil.formatDuration(3725));
        assertEquals("00:10:00", UiUtil.formatDuration(600));
        assertEquals("100:00:00", UiUtil.formatDuration(360000));
    }
}
