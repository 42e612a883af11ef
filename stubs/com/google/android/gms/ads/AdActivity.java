// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): loads succeed at once
// on the main thread unless a test sets MobileAds.nextLoadError.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** The full-screen ad's own screen: a plain label; a tap or back closes it, and then the ad reports dismissed. */
public class AdActivity extends Activity {
    static FullScreenContentCallback showing;
    private FullScreenContentCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = showing;
        showing = null;
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextSize(32);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(label);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
