/*
 * Presenter with no layout that never shows anything: showAd returns false without touching the
 * container.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class NullAdNetwork extends AdPresenter {

  @Override
  protected final boolean hasLayout() {
    return false;
  }

  @Override
  protected final int getLayoutId() {
    return 0;
  }

  @Override
  protected final boolean inflateContent(Activity activity, View view) {
    return false;
  }

  @Override
  public final boolean showAd(Activity activity, ViewGroup adHouse, RefreshContext refreshContext) {
    return false;
  }
}
