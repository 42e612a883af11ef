/*
 * Empty AppOpenAdListener whose constructor ignores the manager it is given.
 */
package com.vellalia.cutefastpro;

public class NoOpAdListener implements CuteApplication.AppOpenAdListener {

    public NoOpAdListener(CuteApplication.AppOpenAdManager manager) {
    }
}
