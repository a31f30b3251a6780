/*
 * Shared colour helper for the icon drawers: darkens a colour by scaling its HSV value channel.
 */
package com.mivilio.android.reusableViews.drawables;

import android.graphics.Color;

public class BaseDrawingIcon {
    private static final float DARKEN_RATIO = 0.7f;

    static int darkenColor(int color) {
        return darkenColor(color, DARKEN_RATIO);
    }

    static int darkenColor(int color, float ratio) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only V is scaled, so hue and saturation stay; e.g. V 1.0 with ratio 0.7 becomes 0.7.
        // HSVToColor without an alpha argument returns an opaque colour, so any input alpha is
        // dropped.
        hsv[2] *= ratio;
        return Color.HSVToColor(hsv);
    }
}
