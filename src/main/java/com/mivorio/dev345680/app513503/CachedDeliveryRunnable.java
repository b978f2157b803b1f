/*
 * Posted to the loader's handler when a requested icon is already cached. It hands the cached
 * drawable to the request's callback.
 */
package com.mivorio.dev345680.app513503;

import android.graphics.drawable.Drawable;

final class CachedDeliveryRunnable implements Runnable  {
    final IconLoadRunnable loader;
    final IconRequest request;

    CachedDeliveryRunnable(IconLoadRunnable loader, IconRequest request) {

        this.loader = loader;
        this.request = request;

    }
    @Override
    public final void run() {
        if (request.callback != null) {
            // The cache is read again at run time, so an entry that was evicted after the check
            // delivers nothing.
            Drawable cached = loader.owner.imageCache.get(request.position);
            if (cached != null) {
                request.callback.onDrawableLoaded(cached);
            }
        }
    }
}
