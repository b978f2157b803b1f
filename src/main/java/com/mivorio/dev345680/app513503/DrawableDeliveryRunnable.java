/*
 * Carries a freshly loaded drawable to the handler's thread and passes it to the request's
 * callback, skipping requests without one.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.drawable.Drawable;

final class DrawableDeliveryRunnable implements Runnable {
    final IconLoadRunnable loader;
    final IconRequest request;
    final Drawable drawable;

  DrawableDeliveryRunnable(IconLoadRunnable loader, IconRequest request, Drawable drawable) {
      this.loader = loader;
      this.request = request;
      this.drawable = drawable;
  }
  @Override
  public final void run() {
      if (request.callback != null) {
          request.callback.onDrawableLoaded(drawable);

      }
  }

}
