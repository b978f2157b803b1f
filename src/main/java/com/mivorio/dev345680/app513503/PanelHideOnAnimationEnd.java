package com.mivorio.dev345680.app513503;

import android.view.animation.Animation;

final class PanelHideOnAnimationEnd implements Animation.AnimationListener {

    final SlidingPanel panel;

    PanelHideOnAnimationEnd(SlidingPanel panel) {
      this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
      // 8 is View.GONE, so the panel leaves the layout once the animation ends.
      panel.setVisibility(8);
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}
  }
