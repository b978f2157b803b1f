/*
 * Keeps one shared share intent per history file name in a process-wide map and resolves it
 * against the package manager on every call. getActivities and createIntent query afresh each
 * time, so their indices agree only while the set of matching activities stays the same. The
 * context is whatever the most recent get call supplied.
 */
package com.mivorio.dev345680.app513503;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the share intent of one history file name and aims it at the activities that take it.
 */
final class ShareIntentFactory {
  /**
   * Entries are added and never removed, so an intent set once stays until another set call
   * replaces it.
   */
  private static final HashMap<String, ShareIntentFactory> factories = new HashMap<String, ShareIntentFactory>();
  private Context context;
  Intent intent;

  static ShareIntentFactory get(Context context, String historyFileName) {
    ShareIntentFactory factory = factories.get(historyFileName);
    if (factory == null) {
      factory = new ShareIntentFactory();
      factories.put(historyFileName, factory);
    }
    // Overwritten on each lookup, so later queries use the latest caller's context.
    factory.context = context;
    return factory;
  }

  /** The activities that take the share intent, in the package manager's order. */
  final List<ResolveInfo> getActivities() {
    if (intent == null) {
      return Collections.emptyList();
    }
    return context.getPackageManager().queryIntentActivities(intent, 0);
  }

  /** The share intent aimed at the index-th activity that takes it, null when there is none. */
  final Intent createIntent(int index) {
    List<ResolveInfo> activities = getActivities();
    // Covers a list that shrank since the menu was built; an out-of-range index, or any index with
    // no intent set, gives null.
    if (index < 0 || index >= activities.size()) {
      return null;
    }
    ActivityInfo info = activities.get(index).activityInfo;
    // A copy, so the stored intent keeps no component and can still be resolved for every target.
    Intent chosen = new Intent(intent);
    chosen.setComponent(new ComponentName(info.packageName, info.name));
    return chosen;
  }
}
