/*
 * Exposes a Share menu item with no action view and a sub menu that is rebuilt on every prepare.
 * The share intent is not kept here but in the ShareIntentFactory registered under
 * historyFileName, so setShareIntent must come before the sub menu opens. Each item id is the
 * index into that factory's activity list, and the click listener turns it back into an aimed
 * intent.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * A Share action whose sub menu lists the activities that take the share intent; picking one
 * starts it. The item shows while shareVisibility says so.
 */
public final class ShareActionProvider extends ActionProvider {
  final Context context;
  /**
   * Key into ShareIntentFactory's static registry; providers with the same name read and write one
   * shared intent.
   */
  String historyFileName = "share_history.xml";
  VisibilityCheck visibilityCheck;
  final ActionVisibilityCheck shareVisibility = new ShareVisibilityCheck(this, (byte) 0);

  public ShareActionProvider(Context context) {
    super(context);
    this.context = context;
  }

  public final void setShareIntent(Intent intent) {
    // Replaces the intent for every provider keyed by this name; null empties the sub menu.
    ShareIntentFactory.get(context, historyFileName).intent = intent;
  }

  @Override
  public final View onCreateActionView() {
    // Null gives no custom view, so the item shows as a plain entry that opens its sub menu.
    return null;
  }

  @Override
  public final boolean hasSubMenu() {
    return true;
  }

  /** Item id i is the i-th activity, as createIntent counts them. */
  @Override
  public final void onPrepareSubMenu(SubMenu subMenu) {
    // Prepare can run many times; clearing first keeps items from piling up.
    subMenu.clear();
    PackageManager packageManager = context.getPackageManager();
    List<ResolveInfo> activities = ShareIntentFactory.get(context, historyFileName).getActivities();
    for (int i = 0; i < activities.size(); i++) {
      ResolveInfo info = activities.get(i);
      // The same list order is queried again on a click, so ids line up as long as the installed
      // activities do not change in between.
      subMenu.add(0, i, i, info.loadLabel(packageManager)).setIcon(info.loadIcon(packageManager))
          .setOnMenuItemClickListener(new ShareMenuClickListener(this, (byte) 0));
    }
  }
}
