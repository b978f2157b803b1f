package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the icon request queue, the result handler and the loader thread. queueRequest starts
 * the thread.
 */
public final class IconLoader {
  final ImageCache imageCache;
  final ArrayList requestQueue; // non-null
  /**
   * Handler() binds to the constructing thread's Looper, so deliveries run on that thread. The
   * thread must have a Looper.
   */
  final Handler handler = new Handler();

  final IconLoadRunnable loaderRunnable = new IconLoadRunnable(this, (byte) 0);
  WeakReference contextRef = null;
  /**
   * The icon TypedArray is held weakly and may vanish at any time. IconLoadRunnable obtains it
   * again through reloadIcons.
   */
  WeakReference iconArrayRef = null;
  // id of the R.array resource containing the icons
  private int iconArrayResId = 0;

  Thread loaderThread = new Thread(loaderRunnable);

  IconLoader(ImageCache imageCache, Context context) {
    super();
    this.imageCache = imageCache;
    this.requestQueue = new ArrayList();
    this.iconArrayResId = R.array.activity_000_icons;
    contextRef = new WeakReference(context);
    Resources resources = context.getResources();
    if (resources != null) {
      TypedArray iconArray = resources.obtainTypedArray(R.array.activity_000_icons);
      iconArrayRef = new WeakReference(iconArray);
    }
  }

  /**
   * Queues a request and runs loaderRunnable on a new thread when the last one has ended. The
   * runnable drains the queue holding its own lock, so under that lock an empty queue means the
   * last loader has left its loop.
   */
  public final void queueRequest(IconRequest request) {
    synchronized (loaderRunnable) {
      if (requestQueue.isEmpty()) {
        loaderThread = new Thread(loaderRunnable);
        loaderThread.start();
      }
      requestQueue.add(request);
    }
  }

  public final void recycleIcons() {
    if (iconArrayRef != null) {
      TypedArray iconArray = (TypedArray) iconArrayRef.get();
      if (iconArray != null) {
        iconArray.recycle();
      }
    }
  }

  /**
   * Recycles the current array before obtaining a fresh one from iconArrayResId.
   */
  public final void reloadIcons(Resources resources) {
    recycleIcons();
    if (resources != null) {
      TypedArray iconArray = resources.obtainTypedArray(iconArrayResId);
      iconArrayRef = new WeakReference(iconArray);
    }
  }
}
