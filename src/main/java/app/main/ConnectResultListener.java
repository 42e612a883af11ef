/*
 * Opens ConnectResultActivity from the main activity when clicked, passing the needShowInter extra
 * set to true.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.vellalia.cutefastpro.MainActivity;
import com.vellalia.cutefastpro.activity.ConnectResultActivity;

public class ConnectResultListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ConnectResultListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ConnectResultActivity.class);
        intent.putExtra("needShowInter", true);
        activity.startActivity(intent);
    }
}
