/*
 * Handles a connect click: any connection level other than auth-failed or not-connected is passed
 * to MainActivity's connected-click handler, and otherwise a ConnectDialog is shown whose callback
 * makes the activity connect.
 */
package app.main;

import android.view.View;

import com.vellalia.cutefastpro.MainActivity;
import com.vellalia.proxy.core.StatusTracker;

import app.dialog.ConnectDialog;
import app.vpn.ConnectionLevel;

public class ConnectClickListener implements View.OnClickListener {
    public final MainActivity activity;
    
    public ConnectClickListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        ConnectionLevel level = StatusTracker.currentLevel;
        boolean isConnected = level != ConnectionLevel.LEVEL_AUTH_FAILED
                && level != ConnectionLevel.LEVEL_NOTCONNECTED;
        if (isConnected) {
            MainActivity.handleConnectedClick(activity);
        } else {
            new ConnectDialog(activity, new ConnectDialogCallback(activity)).show();
        }
    }
}
