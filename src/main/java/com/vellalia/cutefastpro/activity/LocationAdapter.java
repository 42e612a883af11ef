/*
 * Shows location rows, each with a name, a flag icon and a check image. The check marks the row
 * whose index equals the "currentPosition" integer in the default MMKV store, or row 0 when
 * nothing is stored. Taps go through LocationClickListener to the listener's handleSelect with the
 * row's position. The adapter never writes the selection itself, so the listener must store the
 * new index and refresh the list before the check mark can move.
 */
package com.vellalia.cutefastpro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.vp.R;
import com.tencent.mmkv.MMKV;

import java.util.List;

import model.LocationItem;

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, so rows added or removed by the caller show only after a
     * notify call on this adapter.
     */
    public List<LocationItem> locations;
    public LocationSelectListener listener;
    public LocationAdapter(List<LocationItem> locations, LocationSelectListener listener) {
        this.locations = locations;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.location_list_item_layout, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        LocationViewHolder locationHolder = (LocationViewHolder) holder;
        LocationItem location = locations.get(position);
        locationHolder.nameText.setText(location.name);
        locationHolder.locationImage.setImageResource(location.icon);
        // The stored index is read on every bind, so a full refresh after a selection is enough to
        // move the check mark to the new row.
        MMKV mmkv = MMKV.defaultMMKV();
        int currentPosition = mmkv.decodeInt("currentPosition", 0);
        if (currentPosition == position) {
            locationHolder.checkImage.setImageResource(R.mipmap.jieidan_xuanzhong03);
        } else {
            locationHolder.checkImage.setImageResource(R.mipmap.jieidan_xuanzhong);
        }
        // Each bind makes a new listener that captures this position, which stays correct because
        // the whole list is rebound after every selection.
        locationHolder.rootLayout.setOnClickListener(new LocationClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public interface LocationSelectListener {
        void handleSelect(int position);
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class LocationViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public RelativeLayout rootLayout;
        public ImageView locationImage;
        public ImageView checkImage;
        public TextView nameText;
        public LocationViewHolder(@NonNull View v) {
            super(v);
            view = v;
            rootLayout = v.findViewById(R.id.rootView);
            locationImage = view.findViewById(R.id.locationImageView);
            checkImage = view.findViewById(R.id.checkImageView);
            nameText = view.findViewById(R.id.locationNameView);
        }
    }
}
