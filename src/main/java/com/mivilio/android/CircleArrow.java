/*
 * Draws a filled circle with a heading arrow in one colour, and getBitmap renders it, rotated
 * about its centre by the given degrees, into a square ARGB bitmap with a 3-pixel margin on each
 * side.
 */
package com.mivilio.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.mivilio.android.reusableViews.drawables.Circle;
import com.mivilio.android.reusableViews.drawables.HeadingArrow;

public class CircleArrow extends Drawable {
  private static final String TAG = "CircleArrow";

  private Paint paint;
  private ColorFilter cf;
  private Path arrowPath;
  private int size;
  private int iconColor;
  private int offsetX;
  private int offsetY;

  private int rotationDegrees;

  /**
   * CircleArrow does not override getIntrinsicWidth or getIntrinsicHeight, which return -1 on a
   * plain Drawable, so the bitmap is always size + 6 pixels square; for size 40 that gives 46 by
   * 46.
   */
  private static Bitmap drawableToBitmap(CircleArrow drawable, int size, int rotation) {
    int totalSize = size + 6;
    Bitmap bitmap;
    if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      bitmap = Bitmap.createBitmap(totalSize, totalSize, Bitmap.Config.ARGB_8888); // arbitrary size
    } else {
      bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(bitmap);
    canvas.save();
    canvas.rotate(rotation, canvas.getWidth() / 2, canvas.getHeight() / 2);

    // Shifts the drawing by 3 pixels so the size-wide circle sits centred in the size + 6 bitmap,
    // centre at 23,23 for size 40, leaving room for edges drawn past the radius.
    drawable.setOffsets(3, 3);
    drawable.draw(canvas);
    canvas.restore();

    return bitmap;
  }

  private void setOffsets(int x, int y) {
    offsetX = x;
    offsetY = y;
  }

  public Bitmap getBitmap() {
    return drawableToBitmap(this, size, rotationDegrees);
  }

  public CircleArrow(int incomingSize, int rotation, int colour) {
    super();

    iconColor = colour;
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    size = incomingSize;
    arrowPath = new Path();
    rotationDegrees = rotation;
  }

  /**
   * The circle's radius is half of size, and both shapes are centred at size/2 plus the offsets,
   * which stay 0 unless getBitmap has set them.
   */
  @Override public void draw(Canvas canvas) {
    final float xc = size / 2f;
    final float yc = size / 2f;
    float r = Math.min(xc, yc);

    canvas.drawColor(Color.TRANSPARENT);

    Circle.drawIconCircle(canvas, paint, iconColor, xc+offsetX, yc+offsetY, r);

    HeadingArrow.drawHeadingArrow(canvas, paint, arrowPath, iconColor, size, size, xc+offsetX, yc+offsetY);

    setBounds(0, 0, size, size);
  }

  @Override public void setAlpha(int alpha) {
  }

  @Override public void setColorFilter(ColorFilter cf) {
    this.cf = cf;
  }

  @Override public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
