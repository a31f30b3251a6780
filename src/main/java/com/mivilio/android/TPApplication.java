package com.mivilio.android;

import android.app.Application;
import android.content.Context;

/**
 * The older program's Application. Its context is reachable statically, for the enums and models
 * that read their strings when they load.
 */
public class TPApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
