/*
 * Wraps activity starts: prepare does nothing, and start runs the starter right away on the
 * calling thread.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;

/**
 * Runs an activity start. Ads are off, so no interstitial comes first and start runs it at once.
 */
final class ActivityTransition {

  static void prepare() {
  }

  static void start(Activity activity, ActivityStarter starter) {
    starter.run();
  }
}
