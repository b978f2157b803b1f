/*
 * Sends a URL to whichever app handles ACTION_VIEW for it.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkOpener {

  /**
   * Opens url in the app that views it, such as the browser; throws ActivityNotFoundException
   * when there is none.
   */
  public static void openLink(Context context, String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // A start from a context that is not an activity has no task to join, so it needs
    // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
