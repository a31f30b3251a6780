/*
 * Adds an upward-pointing arrow to the caller's Path and draws it twice: filled white, then
 * outlined in a darkened version of the given colour. The path is appended to, not reset, so any
 * contours already in it are drawn as well.
 */
package com.mivilio.android.reusableViews.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class HeadingArrow extends BaseDrawingIcon {
    public static void drawHeadingArrow(Canvas canvas, Paint p, Path path,  int color, float iWidth, float iHeight, float centerX, float centerY) {
        int edgeColor = darkenColor(color);

        // Halving and then dividing by 10 makes one unit a twentieth of the size; e.g. width 40
        // gives unitSizeX 2, so the arrow spans centerX minus 12 to plus 12.
        iWidth /= 2f;
        float unitSizeX = iWidth / 10f;
        iHeight /= 2f;
        float unitSizeY = iHeight / 10f;

        path.moveTo(centerX - 2 * unitSizeX, centerY + 6 * unitSizeY);
        path.lineTo(centerX - 2 * unitSizeX, centerY - 1 * unitSizeY);

        path.lineTo(centerX - 6 * unitSizeX, centerY - 1 * unitSizeY);

        // Apex of the arrow, 8 units above centre; the shaft runs from 1 unit above centre to 6
        // below.
        path.lineTo(centerX + 0 * unitSizeX, centerY - 8 * unitSizeY);

        path.lineTo(centerX + 6 * unitSizeX, centerY - 1 * unitSizeY);

        path.lineTo(centerX + 2 * unitSizeX, centerY - 1 * unitSizeY);
        path.lineTo(centerX + 2 * unitSizeX, centerY + 6 * unitSizeY);
        path.lineTo(centerX - 2 * unitSizeX, centerY + 6 * unitSizeY);
        path.close();

        //put fill
        p.setStyle(Paint.Style.FILL);
        // The colour argument sets only the edge; the fill is always white.
        p.setColor(Color.WHITE);
        canvas.drawPath(path, p);

        //put edge
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.0f);
        p.setColor(edgeColor);
        canvas.drawPath(path, p);
    }
}
