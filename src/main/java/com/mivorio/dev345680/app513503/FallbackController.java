/*
 * Contract for stepping through fallback ad networks in a container view, with a way to restart
 * the sequence.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.view.View;

/**
 * Picks the next ad network to show in an ad container when one fails.
 */
public interface FallbackController {

  void resetFallbackIndex();

  void showNextFallbackNetwork(Activity activity, View adHouse);
}
