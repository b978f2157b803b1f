package com.mivorio.dev345680.app513503;

import android.app.Activity;

public final class ActionBarHelper {
  private boolean topLevel;
  private boolean homeUpChecked;
  
  public final boolean shouldUseHomeAsUp(Activity activity, String upSetting) {
    // Computed on the first call only and cached. Later activities or settings are ignored.
    if (!homeUpChecked) {
      topLevel = !"none".equals(upSetting)
          || ActionBarUtils.getParent(activity) != null;
      homeUpChecked = true;
    }
    return topLevel;
  }
}
