// Stand-in for the HERE Android SDK 3.x (not served): the device's own position on the map (not drawn here).
package com.here.android.mpa.mapping;

public class PositionIndicator {
    private boolean visible;

    public PositionIndicator setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() { return visible; }
}
