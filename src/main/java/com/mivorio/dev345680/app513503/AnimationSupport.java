/*
 * Decides whether view animations are available from the platform API level alone: Honeycomb, API
 * 11, or later.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.os.Build;

public final class AnimationSupport {

  /**
   * View animations run on Honeycomb and later.
   */
  public static boolean isAvailable(Activity activity) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }
}
