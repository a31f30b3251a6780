/*
 * Draws a filled circle with a 1-pixel outline in a darker shade of the fill, using the caller's
 * Paint for both passes.
 */
package com.mivilio.android.reusableViews.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Circle extends BaseDrawingIcon {
    public static void drawIconCircle(Canvas c, Paint p, int color, float centreX, float centreY, float radius) {
        int borderColor = darkenColor(color);

        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        c.drawCircle(centreX, centreY, radius, p);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.0f);
        p.setColor(borderColor);
        c.drawCircle(centreX, centreY, radius, p);
        // Puts the base colour and FILL style back on the shared Paint so the caller's next fill
        // draws as expected; the stroke width stays 1.
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
    }
}
