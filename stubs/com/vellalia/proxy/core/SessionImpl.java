// Stand-in for the VPN engine module (com.vellalia.proxy.core): it cannot carry traffic here, so a
// session only records its location and whether it came up.
package com.vellalia.proxy.core;

public class SessionImpl implements ProxyManager.Session {
    public final String location;
    private boolean active;

    SessionImpl(String location, boolean active) {
        this.location = location;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public void close() {
        active = false;
    }
}
