// Stand-in for the Adjust SDK (an attribution service): it only tracks whether a session is in
// the foreground.
package com.adjust.sdk;

public class Adjust {
    public static boolean sessionActive;

    public static void onResume() {
        sessionActive = true;
    }

    public static void onPause() {
        sessionActive = false;
    }
}
