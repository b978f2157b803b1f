/*
 * ImageCache backed by Picasso's LruCache, keyed by the id's decimal string. Drawables are stored
 * as bitmaps and wrapped in a new BitmapDrawable on each read, using resources from a weakly held
 * context.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruImageCache implements ImageCache {
  private final LruCache cache;
  private WeakReference contextRef = null;

  public LruImageCache(Context context) {
    cache = new LruCache(context);
    contextRef = new WeakReference(context);
  }

  @Override
  public final void put(int iconId, Drawable drawable) {
    Bitmap bitmap = null;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else {
      // A drawable that is not a BitmapDrawable is drawn onto an ARGB_8888 bitmap at its intrinsic
      // size. Without an intrinsic size (-1), the bitmap is 1×1.
      int width = drawable.getIntrinsicWidth();
      if (width <= 0) {
        width = 1;
      }
      int height = drawable.getIntrinsicHeight();
      if (height <= 0) {
        height = 1;
      }
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // This changes the drawable's own bounds as a side effect.
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    }
    if (bitmap != null) {
      // Example: iconId 7 is stored under the key "7".
      cache.set(Integer.toString(iconId), bitmap);
    }
  }

  @Override
  public final boolean contains(int iconId) {
    // A lookup in this LRU cache counts as a use of the entry, so contains also refreshes the
    // entry.
    return (cache.get(Integer.toString(iconId)) != null);
  }

  @Override
  public final Drawable get(int iconId) {
    Bitmap cachedBitmap = cache.get(Integer.toString(iconId));
    Context context;
    Resources resources = null;
    if (contextRef != null) {
      context = (Context) contextRef.get();
      if (context != null) {
        resources = context.getResources();
      }
    }
    // Returns null once the context has been collected, even when the bitmap is still cached.
    return cachedBitmap != null && resources != null 
      ? new BitmapDrawable(resources, cachedBitmap) 
      : null;
  }
}
