/*
 * Handles a share menu click by building an intent for the clicked item id from a
 * ShareIntentFactory made with the provider's context and history file name, then starting it.
 */
package com.mivorio.dev345680.app513503;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareMenuClickListener implements
    MenuItem.OnMenuItemClickListener {
    final ShareActionProvider provider;

    private ShareMenuClickListener(ShareActionProvider shareActionProvider) {
      provider = shareActionProvider;
    }

    /**
     * The byte argument is unused and only selects this constructor.
     */
    ShareMenuClickListener(ShareActionProvider shareActionProvider, byte ignored) {
      this(shareActionProvider);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
      Intent shareIntent = ShareIntentFactory.get(
          provider.context, provider.historyFileName).createIntent(
          item.getItemId());
      // With no intent nothing starts, yet the click is still reported as handled.
      if (shareIntent != null) {
        provider.context.startActivity(shareIntent);
      }

      return true;
    }
  }
