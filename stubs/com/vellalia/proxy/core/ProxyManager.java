// Stand-in for the VPN engine module (com.vellalia.proxy.core): it cannot carry traffic here, so a
// session only records its location and whether it came up.
package com.vellalia.proxy.core;

public class ProxyManager {
    public interface Session {
        void close();
    }
}
