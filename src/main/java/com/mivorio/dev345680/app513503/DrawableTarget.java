/*
 * Callback that puts a loaded drawable into an ImageView only while the view is still softly
 * reachable and its tag is the Integer given here. Clearing the tag first means a second delivery
 * for the same id is ignored.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class DrawableTarget implements DrawableCallback {
  private final SoftReference viewRef;
  private final int tagId;
  public DrawableTarget(ImageView view, int tagId) {
    viewRef = new SoftReference(view);
    this.tagId = tagId;
  }

  @Override
  public final void onDrawableLoaded(Drawable drawable) {
    ImageView view = (ImageView) viewRef.get();
    if (view != null) {
      Object tag = view.getTag();
      if (tag != null) {
        if (tag instanceof Integer) {
          int viewTagId = ((Integer) tag).intValue();
          // A view reused and retagged with another id fails this check, so a late result does not
          // overwrite it.
          if (viewTagId == tagId) {
            view.setTag(null);
            view.setImageDrawable(drawable);
          }
        }
      }
    }
  }
}
