/*
 * Looks up the parent activity that the manifest declares for a given activity, through the
 * support library's NavUtils, for up navigation.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.support.v4.app.NavUtils;

public final class ActionBarUtils {

  /**
   * The parent activity named in the manifest (parentActivityName), or null when there is none.
   */
  public static String getParent(Activity activity) {
    return NavUtils.getParentActivityName(activity);
  }
}
