/*
 * Draws a filled square from the canvas origin with a 2-pixel border in a darkened shade of the
 * fill.
 */
package com.mivilio.android.reusableViews.drawables;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Square extends BaseDrawingIcon {
    public static void drawSquareIcon(Canvas canvas, Paint p, int color, int squareSizeDps) {
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        // The size is used directly in canvas units; no dp-to-pixel conversion happens here. The
        // Paint is left in STROKE style afterwards.
        float w = squareSizeDps, h = squareSizeDps;
        canvas.drawRect(0, 0, w, h, p);

        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        p.setColor(darkenColor(color));
        canvas.drawRect(0, 0, w, h, p);
    }
}
