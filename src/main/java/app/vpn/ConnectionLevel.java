/*
 * Lists three levels; the home screen treats every value but LEVEL_CONNECTED as not connected.
 */
package app.vpn;

/**
 * The VPN engine's connection levels.
 */
public enum ConnectionLevel {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED,
    LEVEL_AUTH_FAILED
}
