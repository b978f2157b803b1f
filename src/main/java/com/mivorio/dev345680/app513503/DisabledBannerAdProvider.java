/*
 * An AdPresenter for banners that shows nothing: each boolean method returns false and the layout
 * id is 0.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledBannerAdProvider extends AdPresenter {

  @Override
  public final boolean showAd(Activity activity, ViewGroup adsView, RefreshContext context) {
    return false;
  }

  @Override
  protected final boolean inflateContent(Activity activity,
      View content) {
    // Nothing is inflated, so callers get false and the given view stays untouched.
    return false;
  }

  @Override
  protected final boolean hasLayout() {
    return false;
  }

  @Override
  protected final int getLayoutId() {
    return 0;
  }
}
