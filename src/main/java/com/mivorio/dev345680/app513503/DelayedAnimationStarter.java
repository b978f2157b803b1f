/*
 * Runnable posted with a delay that starts an animation on a view. It holds the view weakly, so
 * the pending post does not keep the view alive. It skips the start if the view is gone, the
 * animation is null, or the view is GONE.
 */
package com.mivorio.dev345680.app513503;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable {
  private final WeakReference viewRef;
  private final Animation animation;
  public DelayedAnimationStarter(View view, Animation animation) {
    viewRef = new WeakReference(view);
    this.animation = animation;
  }

  @Override
  public final void run() {
    View view = (View) viewRef.get();
    if (view != null && animation != null && view.getVisibility() != View.GONE) {
      view.startAnimation(animation);
    }
  }
}
