// Stand-in for the VPN engine module (com.vellalia.proxy.core): it cannot carry traffic here, so a
// session only records its location and whether it came up.
package com.vellalia.proxy.core;

import app.vpn.ConnectionLevel;

/** Starts and stops the session for one location and reports when it is found active. */
public class ProxyController {
    /** While set, the sessions that start fail to come up. */
    public static boolean failSessions;

    public ProxyManager.Session session;
    private final Runnable onConnected;

    public ProxyController(Runnable onConnected) {
        this.onConnected = onConnected;
    }

    public void start(String location) {
        session = new SessionImpl(location, !failSessions);
    }

    public void handleActiveSession() {
        StatusTracker.currentLevel = ConnectionLevel.LEVEL_CONNECTED;
        onConnected.run();
    }

    public void stop() {
        if (session != null) {
            session.close();
            session = null;
        }
        StatusTracker.currentLevel = ConnectionLevel.LEVEL_NOTCONNECTED;
    }
}
