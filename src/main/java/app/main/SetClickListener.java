/*
 * Opens SetActivity on click unless the activity's connectionState is 1, in which case the click
 * is ignored; before starting it, InterstitialManager's show count is incremented.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.vellalia.cutefastpro.MainActivity;
import com.vellalia.cutefastpro.activity.SetActivity;

import app.ads.InterstitialManager;

public class SetClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public SetClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        if (activity.connectionState != 1) {
            InterstitialManager.incrementShowCount();
            Intent intent = new Intent(activity, SetActivity.class);
            activity.startActivity(intent);
        }
    }
}
