/*
 * Drains IconLoader's request queue on a worker thread while holding its own lock. A request for a
 * cached position is answered through a CachedDeliveryRunnable. Any other request reads its
 * drawable from the icon TypedArray, caches it, and is answered through a
 * DrawableDeliveryRunnable. Both are posted to the owner's handler, so callbacks run on that
 * handler's thread, not the worker.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadRunnable implements Runnable {
    final IconLoader owner;
  private IconLoadRunnable(IconLoader owner) {
      this.owner = owner;
  }

  IconLoadRunnable(IconLoader owner, byte b) {
      this(owner);
  }

  @Override
  public final void run() {
      // queueRequest adds under this same lock, so it waits until a running drain has finished.
      synchronized (this) {

          while (owner.requestQueue.size() > 0) {

              // Takes from the front, so requests are handled in arrival order.
              IconRequest currentRequest = (IconRequest)owner.requestQueue.remove(0);

              if (currentRequest == null) {
                  continue;

              }

              // Both checks are needed: LruImageCache.get can return null for a present entry once
              // its context is gone.
              if ((owner.imageCache.contains(currentRequest.position))
                      && (owner.imageCache.get(currentRequest.position) != null)) {

                  owner.handler.post(new CachedDeliveryRunnable(this, currentRequest));
                  continue;

              }


              Context context = null;
              if (owner.contextRef != null) {
                  context = (Context) owner.contextRef.get();
              }

              TypedArray icons = null;

              if (owner.iconArrayRef != null) {
                  icons = (TypedArray) owner.iconArrayRef.get();
              }



              // The array is held weakly. If it has been collected, it is obtained again from the
              // context's resources.
              if ((icons == null) && (context != null)) {
                  owner.reloadIcons(context.getResources());
                  if (owner.iconArrayRef != null) {
                      icons = (TypedArray) owner.iconArrayRef.get();
                  }
              }


              // Requests are dropped without a callback if the context or array is missing or the
              // position is out of range. Example: an array of length 12 accepts positions 0 to 11
              // and drops 12 or -1. 0xFFFFFF is an extra upper bound.
              if ((context != null) && (icons != null) && (currentRequest != null)
                      && (currentRequest.position >= 0) && (currentRequest.position < 0xFFFFFF)
                      && (currentRequest.position < icons.length())
                      ) {
                  try {
                      // A missing resource raises NotFoundException, which is caught below, and
                      // that request gets no callback.
                      Drawable result = icons.getDrawable(currentRequest.position);

                      if (result != null) {
                          owner.imageCache.put(currentRequest.position, result);
                          owner.handler.post(new DrawableDeliveryRunnable(this, currentRequest, result));
                      }


                  } catch (Resources.NotFoundException nfEx) {
                  }

              }
          }

      }
  }
}
