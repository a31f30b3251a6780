// Stand-in for the HERE Android SDK 3.x (not served): told when the map engine is ready.
package com.here.android.mpa.common;

public interface OnEngineInitListener {
    enum Error { NONE, UNKNOWN }

    void onEngineInitializationCompleted(Error error);
}
