/*
 * Looks up a view by id through View.findViewById, which checks the view itself and then its
 * descendants.
 */
package com.mivorio.dev345680.app513503;

import android.view.View;

public final class ViewHelper {

  /**
   * The view with that id inside view (or view itself), null when there is none.
   */
  public static View getView(View view, int id) {
    return view.findViewById(id);
  }
}
