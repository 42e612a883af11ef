/*
 * When a remote settings fetch completes successfully, copies two config values into static
 * MainActivity fields; a failed task leaves those fields as they were.
 */
package app.main;

import com.vellalia.cutefastpro.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.settings.RemoteSettings;

public class ConfigLoadListener implements OnCompleteListener<Boolean> {
    public final MainActivity activity;
    public final RemoteSettings config;
    
    public ConfigLoadListener(MainActivity activity, RemoteSettings config) {
        this.activity = activity;
        this.config = config;
    }
    
    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            MainActivity.adSwitch = config.getValue("cf0423");
            MainActivity.adMode = config.getValue("cute0512");
        }
    }
}
