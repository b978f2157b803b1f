/*
 * Holds a bitmap with its size and a rotation in degrees, and derives the bounding size of the
 * rotated image whenever a bitmap is set.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap {

  int width;
  int height;
  int rotatedWidth;
  int rotatedHeight;
  Bitmap bitmap;
  /**
   * Changing rotation does not update the rotated size until updateRotatedSize runs again.
   */
  int rotation = 0;

  public RotatedBitmap() {
    setBitmap(null);
  }

  final void updateRotatedSize() {
    // calculate exact rotated bounding rectangle
    Matrix m = new Matrix();
    // Mapping the rectangle through the rotation gives the axis-aligned bounds, so 100x50 at 90
    // degrees yields 50x100.
    m.preTranslate(-width / 2, -height / 2);
    m.postRotate(rotation);
    m.postTranslate(width / 2, width / 2);
    RectF fbounds = new RectF(0, 0, width, height);
    m.mapRect(fbounds);
    rotatedWidth = (int) fbounds.width();
    rotatedHeight = (int) fbounds.height();
  }

  public final void setBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    // A null bitmap leaves the earlier sizes in place.
    if (this.bitmap != null) {
      width = bitmap.getWidth();
      height = bitmap.getHeight();
      updateRotatedSize();
    }
  }
}
