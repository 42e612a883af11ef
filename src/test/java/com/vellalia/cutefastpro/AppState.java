/*
 * JUnit rule for Robolectric tests. before resets the static fields of the ads, home screen,
 * engine and application, and points the IP lookup at a refusing port; after gives the process a
 * fresh lifecycle. Static helpers run the main looper, read the logged analytics events and take
 * the next started activity. A test that needs process lifecycle events calls
 * startProcessLifecycle once the Application exists.
 */
package com.vellalia.cutefastpro;

import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import app.vpn.ConnectionLevel;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.MobileAds;
import com.vellalia.proxy.core.ProxyController;
import com.vellalia.proxy.core.StatusTracker;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.robolectric.Shadows.shadowOf;

/**
 * Puts the process-wide state that the app keeps in static fields back to how a new process
 * starts, since Robolectric keeps classes loaded between tests.
 */
public class AppState extends ExternalResource {
    @Override
    protected void before() {
        InterstitialManager.interstitialAd = null;
        InterstitialManager.analytics = null;
        InterstitialManager.vpnLoadedEventPending = true;
        InterstitialManager.qdLoadedEventPending = true;
        InterstitialManager.interstitialLoading = false;
        InterstitialManager.showCount = 2;
        NativeAdLoader.nativeAd = null;
        NativeAdLoader.source = null;
        NativeAdLoader.enabled = true;
        NativeAdLoader.loading = false;
        MainActivity.instance = null;
        MainActivity.adSwitch = null;
        MainActivity.adMode = null;
        MainActivity.controller = null;
        // Every test starts disconnected, so the home screen shows Not connected unless the test
        // sets a level.
        StatusTracker.currentLevel = ConnectionLevel.LEVEL_NOTCONNECTED;
        // False lets test sessions come up; HomeTest sets it to true to force the time-out.
        ProxyController.failSessions = false;
        MobileAds.nextLoadError = null;
        CuteApplication.adReady = false;
        // No IP lookup leaves this machine: an unused loopback port refuses it at once.
        System.setProperty("ip.lookup.url", "https://127.0.0.1:1/json");
        // Emptied so events() sees only this test's log output.
        ShadowLog.clear();
    }

    /** Does the host's part for process lifecycle events: starts the library's initializer. */
    @Override
    protected void after() {
        // Drops the registry this test used, so its Application no longer hears the process-wide
        // owner's events.
        newProcessLifecycle();
    }

    /**
     * The owner is process-wide and outlives each test's Application: give it a new registry, as
     * in a new process, so that earlier tests' Applications get no events.
     */
    private static LifecycleRegistry newProcessLifecycle() {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        // The fields are set by name through reflection, so these strings must match the lifecycle
        // library's private field names.
        ReflectionHelpers.setField(owner, "mRegistry", registry);
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
        return registry;
    }

    public static void startProcessLifecycle() throws Exception {
        // Needs CuteApplication.instance already set, that is, the Application already created.
        newProcessLifecycle().addObserver(CuteApplication.instance);
        // Resets the dispatcher's one-time guard so the initializer can register again in this
        // test.
        ReflectionHelpers.setStaticField(Class.forName("androidx.lifecycle.LifecycleDispatcher"),
                "sInitialized", new AtomicBoolean(false));
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    public static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the given time, advancing the clock; for
        // example, idle(1000) fires connect's one-second check but not its ten-second time-out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void idle() {
        // Runs only the tasks already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The analytics events logged so far, by name. */
    public static List<String> events() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The event name is the text before the first space of each logged message.
            names.add(item.msg.split(" ")[0]);
        }
        return names;
    }

    /** The next activity that the app started, from any screen or from the Application. */
    public static Intent nextStarted() {
        // Each call consumes one intent, so a null after a call means nothing else was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
