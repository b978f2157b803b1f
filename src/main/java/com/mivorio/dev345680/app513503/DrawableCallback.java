/*
 * Receives the drawable when an icon load completes.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

  void onDrawableLoaded(Drawable drawable);

}
