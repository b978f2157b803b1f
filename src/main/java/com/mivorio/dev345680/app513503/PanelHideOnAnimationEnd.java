/*
 * An animation listener that hides a SlidingPanel when its animation finishes, ignoring start and
 * repeat events.
 */
package com.mivorio.dev345680.app513503;

import android.view.View;
import android.view.animation.Animation;

final class PanelHideOnAnimationEnd implements Animation.AnimationListener {

    /**
     * This is a strong reference, so the panel stays reachable for as long as the listener does.
     */
    final SlidingPanel panel;

    PanelHideOnAnimationEnd(SlidingPanel panel) {
      this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
      // The panel leaves the layout once the animation ends.
      panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}
  }
