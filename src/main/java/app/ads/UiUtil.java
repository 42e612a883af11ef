/*
 * Holds two independent helpers: one turns a count of seconds into an hours:minutes:seconds
 * string, and one turns the light status bar flag on or off for an activity's window.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class UiUtil {
    /**
     * Splits seconds into hours, minutes and seconds, each padded to two digits, e.g. 3725 gives
     * 01:02:05; hours above 99 keep all their digits, so 360000 gives 100:00:00.
     */
    public static String formatDuration(int duration) {
        final StringBuffer sb = new StringBuffer();

        int hours = duration / 3600;
        if (hours != 0) {
            if (hours < 10) sb.append("0");
            sb.append(hours);
            sb.append(":");
        } else {
            sb.append("00:");
        }

        int remainder = duration % 3600;
        int minutes = remainder / 60;
        if (minutes != 0) {
            if (minutes < 10) sb.append("0");
            sb.append(minutes);
            sb.append(":");
        } else {
            sb.append("00:");
        }

        int seconds = remainder % 60;
        if (seconds != 0) {
            if (seconds < 10) sb.append("0");
            sb.append(seconds);
        } else {
            sb.append("00");
        }

        return sb.toString();
    }

    public static void setLightStatusBar(Activity activity, boolean lightStatusBar) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices return
        // without changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        View decorView = activity.getWindow().getDecorView();
        if (decorView != null) {
            int vis = decorView.getSystemUiVisibility();
            if (lightStatusBar) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            // Writes only when the bit actually changes, and the other visibility flags keep their
            // values.
            if (decorView.getSystemUiVisibility() != vis) {
                decorView.setSystemUiVisibility(vis);
            }
        }
    }
}
