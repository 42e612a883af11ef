/*
 * Tests the home screen through its real views: the location read from MMKV, navigation, the
 * connect flow with its one-second check and ten-second time-out, disconnecting, the IP lookup
 * against a local HTTPS stub, and the remote ad switches. Time moves only through AppState.idle,
 * so scheduled checks run when a test asks, and started screens are read with nextStarted. The
 * AppState rule resets static state before each test.
 */
package com.vellalia.cutefastpro;

import static com.vellalia.cutefastpro.AppState.idle;
import static com.vellalia.cutefastpro.AppState.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.main.ConfigLoadListener;
import app.main.DeferredAction;
import app.settings.RemoteSettings;
import app.tasks.PendingTask;
import app.vpn.ConnectionLevel;
import com.cc.vp.R;
import com.google.android.gms.tasks.Tasks;
import com.tencent.mmkv.MMKV;
import com.vellalia.cutefastpro.activity.ConnectResultActivity;
import com.vellalia.cutefastpro.activity.LocationListActivity;
import com.vellalia.cutefastpro.activity.NoServiceActivity;
import com.vellalia.cutefastpro.activity.SetActivity;
import com.vellalia.proxy.core.ProxyController;
import com.vellalia.proxy.core.StatusTracker;

import iplocation.IpLocationServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public AppState appState = new AppState();

    private MainActivity home() {
        // setup drives create, start and resume, so onResume has already shown the stored
        // location.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the tasks posted during setup before the test inspects the screen.
        idle();
        return home;
    }

    /** Taps Connect and answers the dialog with its Connect button. */
    private void connect(MainActivity home) {
        home.binding.connectContainer.performClick();
        // While not connected, a tap is expected to open a confirmation dialog rather than connect
        // at once.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks already due without advancing the clock, so the one-second check is still
        // pending.
        idle();
    }

    /**
     * Runs the lookup on the test thread against an HTTPS stub that serves table, and returns the
     * flag it leaves.
     */
    private boolean lookUp(Map<String, List<String>> table) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // The keystore path comes from a system property that the build sets, and the keystore's
        // certificates are trusted below.
        try (FileInputStream in = new FileInputStream(System.getProperty("ip.stub.keystore"))) {
            keys.load(in, password);
        }
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, trust.getTrustManagers(), null);
        // The default factory is process-wide, so it is saved here and restored in finally for
        // later tests.
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        MainActivity home = home();
        try (IpLocationServer server = new IpLocationServer(keys, password, table)) {
            System.setProperty("ip.lookup.url", server.url());
            // Runs synchronously, so inChina is set before the server closes.
            new DeferredAction(home, 0).run();
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
        }
        return home.inChina;
    }

    @Test
    public void homeShowsTheChosenLocationAndOpensTheOtherScreens() {
        // Position 3 indexes the fourth flag, R.mipmap.hk, which is checked below.
        MMKV.defaultMMKV().encode("currentPosition", 3);
        MMKV.defaultMMKV().encode("currentName", "Hong Kong");
        MMKV.defaultMMKV().encode("delay", 42);
        MainActivity home = home();

        assertSame(home, MainActivity.instance);
        assertEquals("Hong Kong", home.binding.locationName.getText().toString());
        assertEquals("42ms", home.binding.delayText.getText().toString());
        assertEquals(R.mipmap.hk, shadowOf(home.binding.locationImage.getDrawable()).getCreatedFromResId());
        assertEquals("Not connected", home.binding.statusText.getText().toString());
        assertEquals(R.mipmap.status_off, shadowOf(home.binding.statusImage.getDrawable()).getCreatedFromResId());

        home.binding.locationContainer.performClick();
        assertEquals(LocationListActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.binding.setButton.performClick();
        assertEquals(SetActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.binding.lightButton.performClick();
        Intent report = nextStarted();
        assertEquals(ConnectResultActivity.class.getName(), report.getComponent().getClassName());
        // The report opened by the light button is expected to request an interstitial, like the
        // report after a successful connect.
        assertTrue(report.getBooleanExtra("needShowInter", false));
    }

    @Test
    public void connectBringsTheSessionUpAndOpensTheReport() {
        MainActivity home = home();
        connect(home);
        // Still connecting: the check one second later has not run yet.
        assertEquals(1, home.connectionState);
        assertEquals("Connecting", home.binding.statusText.getText().toString());
        // The location and settings stay shut while connecting.
        home.binding.locationContainer.performClick();
        assertNull(nextStarted());

        // Moves the clock 1000 ms and fires the activity check, after which the session counts as
        // connected.
        idle(1000);
        assertEquals(ConnectionLevel.LEVEL_CONNECTED, StatusTracker.currentLevel);
        assertEquals(2, home.connectionState);
        assertTrue(home.vpnMode);
        assertEquals("Connected", home.binding.statusText.getText().toString());
        Intent report = nextStarted();
        assertEquals(2, report.getIntExtra("type", 0));
        assertTrue(report.getBooleanExtra("needShowInter", false));

        // The time-out answers later and is ignored.
        idle(10000);
        // State 2 and no new start show that the time-out's answer never reached onConnectResult.
        assertEquals(2, home.connectionState);
        assertNull(nextStarted());
    }

    @Test
    public void sessionThatNeverComesUpTimesOut() {
        // Sessions never come up, so only the ten-second time-out can answer.
        ProxyController.failSessions = true;
        MainActivity home = home();
        connect(home);
        idle(10000);
        // The failed answer stops the controller, and showStatus sets the state back to 0 from
        // StatusTracker.
        assertEquals(0, home.connectionState);
        assertEquals("Not connected", home.binding.statusText.getText().toString());
        // The default of 2 makes the assertion fail if the extra were missing.
        assertEquals(ConnectResultActivity.NO_TYPE, nextStarted().getIntExtra("type", 2));
    }

    @Test
    public void connectedClickDisconnects() {
        MainActivity home = home();
        connect(home);
        // After the check the session is connected, so showStatus has started the timer.
        idle(1000);
        assertTrue(home.timer != null);

        // The same view now disconnects, and the level, state, mode, timer and text all reset.
        home.binding.connectContainer.performClick();
        assertEquals(ConnectionLevel.LEVEL_NOTCONNECTED, StatusTracker.currentLevel);
        assertEquals(0, home.connectionState);
        assertFalse(home.vpnMode);
        assertNull(home.timer);
        assertEquals("Not connected", home.binding.statusText.getText().toString());
    }

    @Test
    public void authFailedLevelCountsAsNotConnected() {
        StatusTracker.currentLevel = ConnectionLevel.LEVEL_AUTH_FAILED;
        MainActivity home = home();
        // LEVEL_AUTH_FAILED counts as not connected, so the tap asks to connect and leaves the
        // level unchanged.
        home.binding.connectContainer.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ConnectionLevel.LEVEL_AUTH_FAILED, StatusTracker.currentLevel);
    }

    @Test
    public void lookupInChinaSendsConnectToTheNoServiceScreen() throws Exception {
        // The stub answers for the loopback address the client connects from, and this table's
        // entry is expected to set inChina.
        assertTrue(lookUp(Collections.singletonMap("127.0.0.1", Arrays.asList("\u4e2d\u56fd", "\u5317\u4eac"))));
        // inChina reroutes connect before any session starts, so the state stays 0.
        connect(MainActivity.instance);
        assertEquals(NoServiceActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, MainActivity.instance.connectionState);
    }

    @Test
    public void lookupElsewhereOrNotAnsweredLeavesTheFlag() throws Exception {
        assertFalse(lookUp(Collections.singletonMap("127.0.0.1", Arrays.asList("Japan", "Tokyo"))));
        // An empty table leaves the address unanswered, and the flag stays false.
        assertFalse(lookUp(Collections.<String, List<String>>emptyMap()));
    }

    @Test
    public void remoteSwitchesTurnNativeAdsOff() {
        MainActivity home = home();
        // After setup the switch is expected to be on and the large ad template visible.
        assertEquals("on", MainActivity.adSwitch);
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_native_large).getVisibility());

        RemoteSettings settings = new RemoteSettings(home);
        // Both switches are turned off by hand and the listener is run directly, so no fetch is
        // involved.
        settings.values.put("cf0423", "off");
        settings.values.put("cute0512", "off");
        new ConfigLoadListener(home, settings).onComplete(Tasks.forResult(true));
        ConnectResultActivity report = Robolectric.buildActivity(ConnectResultActivity.class).setup().get();
        LocationListActivity list = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        idle();
        // Screens created after the listener has run read the switches and hide their ad
        // templates.
        assertEquals(View.GONE, report.findViewById(R.id.main_native_large).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.main_native_large).getVisibility());
    }

    @Test
    public void inactiveSessionIsIgnoredAndTheDefaultKindFails() {
        // Index 1 records a success and index 0 a failure.
        final boolean[] answers = new boolean[2];
        PendingTask task = new PendingTask(new PendingTask.Listener() {
            @Override
            public void onComplete(boolean success) {
                answers[success ? 1 : 0] = true;
            }
        });
        ProxyController.failSessions = true;
        ProxyController controller = new ProxyController(new Runnable() {
            @Override
            public void run() {
                // Fails the test if an inactive session is ever reported as up.
                throw new AssertionError("an inactive session must not count as connected");
            }
        });
        controller.start("Japan");
        // Run directly rather than posted: the check finds the session inactive, so neither the
        // runnable nor the level changes.
        new DeferredAction(controller, 1).run();
        assertEquals(ConnectionLevel.LEVEL_NOTCONNECTED, StatusTracker.currentLevel);

        new DeferredAction(task, 2).run();
        // The time-out has already completed the task with false, so this true is ignored.
        task.complete(true);
        assertTrue(answers[0]);
        assertFalse(answers[1]);
    }
}
