/*
 * Maps integer icon ids to drawables for the icon loader.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.drawable.Drawable;

public interface ImageCache {

  void put(int iconId, Drawable drawable);

  boolean contains(int iconId);

  Drawable get(int iconId);

}
