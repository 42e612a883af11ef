package app.main;

import com.vellalia.cutefastpro.MainActivity;

import app.dialog.ConnectDialog;

/**
 * The connect dialog's answer: Connect makes the activity start connecting.
 */
public class ConnectDialogCallback implements ConnectDialog.Callback {
    public final MainActivity activity;
    
    public ConnectDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnect() {
        activity.connect();
    }
}
