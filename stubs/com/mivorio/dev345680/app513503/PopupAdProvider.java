package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for a popup ad network's presenter: no SDK and no layout, so it never shows an ad.
 */
public final class PopupAdProvider extends AdPresenter {

  @Override
  protected final int getLayoutId() {
    return 0;
  }

  @Override
  protected final boolean hasLayout() {
    return false;
  }

  @Override
  protected final boolean inflateContent(Activity activity, View view) {
    return false;
  }
}
