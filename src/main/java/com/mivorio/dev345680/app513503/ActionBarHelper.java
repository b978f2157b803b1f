/*
 * Decides once, on the first call, whether the home button should act as up, and caches that
 * answer for every later call.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;

public final class ActionBarHelper {
  private boolean homeAsUp;
  private boolean homeUpChecked;
  
  public final boolean shouldUseHomeAsUp(Activity activity, String upSetting) {
    // The answer is true unless upSetting is "none" and the activity has no parent; later
    // arguments are ignored.
    if (!homeUpChecked) {
      homeAsUp = !"none".equals(upSetting)
          || ActionBarUtils.getParent(activity) != null;
      homeUpChecked = true;
    }
    return homeAsUp;
  }
}
