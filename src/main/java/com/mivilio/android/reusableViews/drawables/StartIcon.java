/*
 * Adds a right-pointing triangle to the caller's Path within a width by height box and draws it
 * filled white with an edge in the darkened colour. The path is not reset first.
 */
package com.mivilio.android.reusableViews.drawables;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class StartIcon extends BaseDrawingIcon {
    public static void drawStartIcon(Canvas c, Paint p, Path path, int color, int width, int height) {
        int edgeColor = darkenColor(color);

        // Integer division throughout: e.g. width 50 gives halfWidth 25 and unitSizeX 2, so the
        // left edge is at x 17 and the tip at 37; widths under 20 give a unit of 0 and collapse
        // the shape.
        int halfWidth = width / 2;
        int halfHeight = height / 2;

        int unitSizeX = halfWidth / 10;
        float centreX = halfWidth - 4 * unitSizeX;

        int unitSizeY = halfHeight / 10;
        float centreY = halfHeight - 6 * unitSizeY;



        // centreX and centreY mark the top-left vertex; the path goes to the tip at mid-height,
        // down to the bottom-left, then back up.
        path.moveTo(centreX, centreY);
        path.lineTo(halfWidth + 6 * unitSizeX, halfHeight + 0 * unitSizeY);
        path.lineTo(centreX, halfHeight + 6 * unitSizeY);
        path.lineTo(centreX, centreY);
        path.close();

        // Fill in
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.WHITE);
        c.drawPath(path, p);

        // Put in the edge
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.0f);
        p.setColor(edgeColor);
        c.drawPath(path, p);
    }
}
