/*
 * Opens LocationListActivity on click unless the activity's connectionState is 1, in which case
 * the click is ignored; before starting it, InterstitialManager's show count is incremented.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.vellalia.cutefastpro.MainActivity;
import com.vellalia.cutefastpro.activity.LocationListActivity;

import app.ads.InterstitialManager;

public class LocationListListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public LocationListListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.connectionState != 1) {
            InterstitialManager.incrementShowCount();
            Intent intent = new Intent(activity, LocationListActivity.class);
            activity.startActivity(intent);
        }
    }
}
