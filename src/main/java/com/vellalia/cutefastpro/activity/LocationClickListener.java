/*
 * Passes a row click to the adapter's listener, using the position captured when the row was
 * bound, and reads the listener at click time.
 */
package com.vellalia.cutefastpro.activity;

import android.view.View;

public class LocationClickListener implements View.OnClickListener {
    public final LocationAdapter adapter;
    public final int position;

    public LocationClickListener(LocationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.handleSelect(this.position);
    }
}
