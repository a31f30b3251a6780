package com.mivilio.android;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;
import com.mivilio.android.model.DateFilter;
import com.mivilio.android.utils.MapSettings;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.DateTimeZone;

/**
 * The older program's Application. Its context is reachable statically, for the enums and models
 * that read their strings when they load. It holds the one AssetManager the screens share.
 */
public class TPApplication extends Application {
    private static final int IMAGE_TIMEOUT_MS = 30 * 1000;
    private static Context context;

    public AssetManager assetManager;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        MapSettings.setDefaults(this);
        assetManager = newAssetManager();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * A fresh manager with no data and no client, showing the most recent reports in the zone of
     * the time-zone setting. The old one stops refreshing.
     */
    public void resetAssetManager() {
        assetManager.setAutoRefreshEnabled(false);
        assetManager = newAssetManager();
    }

    private AssetManager newAssetManager() {
        DateTimeZone zone = DateTimeZone.forTimeZone(new MapSettings(this).getTimeZone());
        return new AssetManager(this, DateFilter.mostRecentFilter(zone));
    }

    /**
     * Image reports are fetched with the logged-in user's credentials (HTTP basic authentication).
     */
    public void setFresco(String username, String password) {
        Map<String, String> headers = new HashMap<>();
        String credentials = username + ":" + password;
        headers.put("Authorization", "Basic " + Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setNetworkFetcher(new HttpUrlConnectionNetworkFetcher(null, headers, IMAGE_TIMEOUT_MS))
                .build();
        if (Fresco.hasBeenInitialized()) {
            Fresco.shutDown();
        }
        Fresco.initialize(this, config);
    }
}
