/*
 * Lists ten fixed locations, built by pairing the name and flag lists by index, and gives each a
 * random delay. Selecting a row stores its position, name and delay in the default MMKV store,
 * redraws the list so the check mark moves, and raises the interstitial count. When ads are on, it
 * shows a cached native ad or asks the loader for one. In both cases it starts a preload. Any
 * shown ad is cleared from the shared cache so a later screen loads its own.
 */
package com.vellalia.cutefastpro.activity;

import app.ads.InterstitialManager;
import app.ads.NativeAdLoader;
import app.ads.UiUtil;
import app.ui.binding.RecyclerBindingBase;
import callback.LocationNativeAdListener;
import model.LocationItem;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.vp.R;
import com.vellalia.cutefastpro.MainActivity;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tencent.mmkv.MMKV;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class LocationListActivity extends BaseActivity {
    public RecyclerBindingBase binding;
    public boolean connectResult;
    public static final int defaultPosition = 0;
    /**
     * Must match locationFlags in length and order, because onCreate reads a flag for each name
     * index. A shorter flag list would throw IndexOutOfBoundsException.
     */
    public List<String> locationNames = Arrays.asList("United States", "United Kingdom",
            "Australia", "Hong Kong", "Singapore", "Japan", "Denmark", "Canada", "Republic of Korea",
            "Italy");
    public List<Integer> locationFlags = Arrays.asList(
            R.mipmap.us,R.mipmap.uk,R.mipmap.au,R.mipmap.hk,R.mipmap.sg,
            R.mipmap.jp,R.mipmap.de,R.mipmap.ca,R.mipmap.kr,R.mipmap.it);
    public List<LocationItem> locations;
    public LocationAdapter adapter;
    /**
     * Created per activity, so the delays change each time this screen is created.
     */
    public Random random = new Random();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InterstitialManager.incrementShowCount();
        // Back always raises the interstitial count, but the ad is skipped when the screen was
        // opened with connectResult true.
        if (!connectResult) {
            InterstitialManager.showInterstitial(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_list);
        Intent intent = getIntent();
        // Read before any back press can check it. When the extra is absent the default false lets
        // the interstitial show.
        connectResult = intent.getBooleanExtra("connectResult", false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        UiUtil.setLightStatusBar(this, true);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        List<LocationItem> localLocations = new ArrayList<>();
        for (int i = 0 ; i < locationNames.size() ; i++) {
            LocationItem item = new LocationItem();
            item.name = locationNames.get(i);
            item.icon = locationFlags.get(i);
            // nextInt(250) gives 0 to 249, so the delay ranges from 5 to 254. For example, 0 gives
            // 5.
            item.delay = random.nextInt(250) + 5;
            localLocations.add(item);
        }
        locations = localLocations;
        adapter = new LocationAdapter(localLocations, new LocationSelectHandler());
        binding.recyclerView.setAdapter(adapter);
        // Only the exact string "off" disables ads. A null adMode or any other value lets them
        // run.
        if (!"off".equals(MainActivity.adMode)) {
            NativeAd adData = NativeAdLoader.nativeAd;
            if (adData == null) {
                // No ad is cached, so a load is started with a callback that holds this activity.
                NativeAdLoader.loadNativeAd(this.getApplicationContext(), new LocationNativeAdListener(this));
            } else {
                showNativeAd(adData);
            }
            // Runs whether or not an ad was just shown, so the shared cache can be refilled for
            // the next screen.
            NativeAdLoader.preloadNativeAd(this.getApplicationContext());
        }
    }

    public final void showNativeAd(NativeAd adData) {
        NativeTemplateStyle styles = new NativeTemplateStyle();
        int id;
        // The enabled flag picks the large template view and logs an extra event. Otherwise the
        // standard template is used.
        if (NativeAdLoader.enabled) {
            FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("YS_show_large", new Bundle());
            id = R.id.main_native_large;
        } else {
            id = R.id.main_native;
        }
        TemplateView template = this.findViewById(id);
        template.setVisibility(View.VISIBLE);
        template.setStyles(styles);
        template.setNativeAd(adData);
        // Clearing the cache makes the next screen's onCreate see null and load its own ad instead
        // of reusing this one.
        NativeAdLoader.nativeAd = null;
        FirebaseAnalytics.getInstance(this.getApplicationContext()).logEvent("YS_show_jd", new Bundle());
    }

    /**
     * Its keys must match what LocationAdapter reads. Tapping the third row stores 2 under
     * "currentPosition", and on rebind row 2 gets the selected image.
     */
    class LocationSelectHandler implements LocationAdapter.LocationSelectListener {

        @Override
        public void handleSelect(int position) {
            MMKV mmkv = MMKV.defaultMMKV();
            mmkv.encode("currentPosition", position);
            LocationItem item = locations.get(position);
            mmkv.encode("currentName", item.name);
            mmkv.encode("delay", item.delay);
            // A full refresh is used because both the old and the new checked rows need new
            // images.
            adapter.notifyDataSetChanged();
            InterstitialManager.incrementShowCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the loader's source is "main" again after returning from another
        // screen.
        NativeAdLoader.source = "main";
    }
}
