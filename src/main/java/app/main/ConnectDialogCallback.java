package app.main;

import com.vellalia.cutefastpro.MainActivity;

import app.dialog.ConnectDialog;

/**
 * Keeps the activity for the connect dialog. It overrides no methods itself.
 */
public class ConnectDialogCallback implements ConnectDialog.Callback {
    public final MainActivity activity;
    
    public ConnectDialogCallback(MainActivity activity) {
        this.activity = activity;
    }
}
