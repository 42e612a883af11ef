package app.ads;

import android.app.Activity;
import android.util.Log;

import com.vellalia.cutefastpro.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback attached to each loaded interstitial. Dismissal and show failure both clear
 * the shared ad and request the next one.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    public final Activity activity;

    public InterstitialCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        InterstitialManager.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        // The reference was cleared just above, so loadInterstitial will not return early on the
        // ad that was just used.
        InterstitialManager.loadInterstitial(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        InterstitialManager.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        InterstitialManager.loadInterstitial(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        Log.d("TAG", "The ad was shown.");
        MainActivity mainActivity = MainActivity.instance;
        if (mainActivity != null && mainActivity.vpnMode) {
            // With no analytics instance the event is skipped; nothing else happens in this
            // callback.
            if (InterstitialManager.analytics == null) return;
            InterstitialManager.analytics.logEvent("cf_cp_cg", null);
        } else {
            if (InterstitialManager.analytics == null) return;
            InterstitialManager.analytics.logEvent("cfCP_cg", null);
        }
    }
}
