/*
 * An animation listener that sets a view to GONE once its animation ends; start and repeat events
 * do nothing.
 */
package com.mivorio.dev345680.app513503;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class ViewHideOnAnimationEnd implements Animation.AnimationListener {

    /**
     * Held weakly, so the listener never keeps the view alive; if the view is collected first, the
     * end event does nothing.
     */
    final WeakReference viewRef;
    final int hiddenVisibility;

    public ViewHideOnAnimationEnd(View view) {
      viewRef = new WeakReference(view);
      hiddenVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
      View view = (View) viewRef.get();
      if (view != null) {
        view.setVisibility(hiddenVisibility);
      }
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}
  }
