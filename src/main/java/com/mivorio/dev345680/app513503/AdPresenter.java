/*
 * Base for ad presenters. A subclass gives a layout id, says whether it has a layout, and fills
 * the inflated view. showAd adds that view to the ad container. For the DOWN and UP refresh
 * contexts, when AnimationSupport allows it, showAd also schedules a slide-out animation that
 * starts 20 seconds later. The lifecycle hooks are no-ops unless overridden, and FallbackAdManager
 * sets listener and visible directly.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdPresenter {
  /**
   * Set to the FallbackAdManager that chose this presenter.
   */
  FallbackController listener;
  boolean visible = false;
  private boolean initialized = false;

  protected void onShow(Activity activity) {
  }

  protected void onHide(Activity activity) {
  }

  protected void onDestroy(Activity activity) {
  }

  protected abstract int getLayoutId();

  protected abstract boolean hasLayout();
  protected abstract boolean inflateContent(Activity activity, View view);
  
  /**
   * Returns true once a view has been added. It returns false when activity or container is null,
   * when hasLayout is false, or when inflation yields null.
   */
  public boolean showAd(Activity activity, ViewGroup adHouseLayout, RefreshContext refreshContext) {
    boolean result = false;
    View newView = null;
    if (activity != null && adHouseLayout != null) {
      LayoutInflater inflater = activity.getLayoutInflater();
      int layoutId = this.getLayoutId();
      if (hasLayout()) {
        if (inflater != null) {
          // With a null root, the layout's own root LayoutParams are not applied, so addView gives
          // the view the container's default params.
          newView = inflater.inflate(layoutId, null);
          if (newView != null) {
            // The boolean result is ignored, and the view is added even if filling it fails.
            inflateContent(activity, newView);
          }
        }
      }
      if (newView != null) {
        adHouseLayout.addView(newView);
        switch (refreshContext) {
          case DOWN:
              if (AnimationSupport.isAvailable(activity)) {
                  // hide this ad after some amount of milliseconds!
                  Handler handler = new Handler();
                  int duration = 500;
                  // Moves the view from its place down by one full height of itself.
                  TranslateAnimation animation = new TranslateAnimation(
                          Animation.RELATIVE_TO_SELF, 0.0f,
                          Animation.RELATIVE_TO_SELF, 0.0f,
                          Animation.RELATIVE_TO_SELF, 0.0f,
                          Animation.RELATIVE_TO_SELF, 1.0f);
                  animation.setDuration(duration);
                  animation.setInterpolator(new AccelerateInterpolator(1.0f));
                  // The listener gets newView, so whatever it does at the end of the animation
                  // applies to this view.
                  animation.setAnimationListener(new ViewHideOnAnimationEnd(newView));
                  // new Handler() binds to the calling thread's Looper, so showAd must run on a
                  // thread that has one. The delay is 20000 ms, that is 20 s.
                  handler.postDelayed(new DelayedAnimationStarter(newView, animation), 20000L);
                  // Returns early with true, the same value the shared path would give.
                  return true;
              }
              break;
          case UP:
              if (AnimationSupport.isAvailable(activity)) {
                  // hide this ad after some amount of milliseconds!
                  Handler handler = new Handler();
                  int duration = 500;
                  TranslateAnimation animation = new TranslateAnimation(
                          Animation.RELATIVE_TO_SELF, 0.0f,
                          Animation.RELATIVE_TO_SELF, 0.0f,
                          Animation.RELATIVE_TO_SELF, 0.0f,
                          Animation.RELATIVE_TO_SELF, -1.0f);
                  animation.setDuration(duration);
                  animation.setInterpolator(new AccelerateInterpolator(1.0f));
                  animation.setAnimationListener(new ViewHideOnAnimationEnd(newView));
                  handler.postDelayed(new DelayedAnimationStarter(newView, animation), 20000L);
              }
              break;
          default:
              break;
        }
        result = true;
      }
    }
    return result;
  }
}
