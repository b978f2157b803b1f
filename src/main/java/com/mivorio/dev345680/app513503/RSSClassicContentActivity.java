/*
 * Pages through one feed's entries in a ViewPager whose adapter reads a cursor from the same
 * query, in the same order, as the feed list. That is why the tapped list position opens the same
 * entry here. The link action passed in the intent decides how each page shows its entry. Each
 * page change rebuilds the options menu, which refreshes the share intent and the visibility of
 * the Share item from the cursor row at the current page.
 */
package com.mivorio.dev345680.app513503;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The reader: a feed's entries, one a page in the list's order, opened at the tapped one, with a
 * Share action for the entry shown.
 */
public final class RSSClassicContentActivity extends SherlockFragmentActivity implements VisibilityCheck {
  LinkAction contentOptions;
  private Cursor cursor;
  private ViewPager pager;
  private ShareActionProvider shareActionProvider;

  /** The entry's content, else its summary. */
  static String getEntryContent(Cursor cursor) {
    // getColumnIndexOrThrow fails on a cursor that lacks these columns. A null or empty content
    // falls back to the summary.
    String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
    if (content == null || content.equals("")) {
      content = cursor.getString(cursor.getColumnIndexOrThrow("summary"));
    }
    return content;
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FallbackAdManager.dispatchOnCreate(this);
    Intent intent = getIntent();
    // The list screen sends action.ordinal(), so reordering the LinkAction constants changes which
    // action a given number means. A missing extra selects the first constant.
    contentOptions = LinkAction.values()[intent.getIntExtra(RssFeedActivity.EXTRA_LINK_ACTION, 0)];
    cursor = RssFeedActivity.queryEntries(this, intent.getIntExtra(RssService.EXTRA_FEED_ID, 0));
    pager = new ViewPager(this);
    // A fixed id lets the pager and its fragments be matched up again when the activity is
    // recreated.
    pager.setId(R.id.pager);
    setContentView(pager);
    pager.setAdapter(new RSSContentFragmentAdapter(this, this, getSupportFragmentManager(), cursor));
    // Set after the adapter, so the requested position exists.
    pager.setCurrentItem(intent.getIntExtra(RssFeedActivity.EXTRA_POSITION, 0));
    pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // Invalidating makes onPrepareOptionsMenu run again for the new page.
        supportInvalidateOptionsMenu();
      }
    });
  }

  @Override
  protected final void onResume() {
    super.onResume();
    FallbackAdManager.dispatchOnResume(this);
  }

  @Override
  protected final void onPause() {
    FallbackAdManager.dispatchOnPause(this);
    super.onPause();
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // A new provider is made each time the menu is created, and it asks this activity, through
    // visibilityCheck, whether to show.
    shareActionProvider = new ShareActionProvider(this);
    shareActionProvider.visibilityCheck = this;
    menu.add(0, R.id.share, 0, R.string.share).setActionProvider(shareActionProvider)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    return true;
  }

  /** Shares the entry shown: its title as subject and its link as text. */
  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    // moveToPosition fails on an empty cursor or a page out of range, and then the previous share
    // intent stays in place.
    if (cursor.moveToPosition(pager.getCurrentItem())) {
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("text/plain");
      share.putExtra(Intent.EXTRA_SUBJECT, cursor.getString(cursor.getColumnIndexOrThrow("title")));
      share.putExtra(Intent.EXTRA_TEXT, cursor.getString(cursor.getColumnIndexOrThrow("link")));
      shareActionProvider.setShareIntent(share);
    }
    menu.findItem(R.id.share).setVisible(shareActionProvider.shareVisibility.isVisible());
    return true;
  }

  /** The entry shown has a link. */
  @Override
  public final boolean canShow() {
    // Moves the shared cursor as a side effect, just as onPrepareOptionsMenu does.
    return cursor.moveToPosition(pager.getCurrentItem())
        && !"".equals(cursor.getString(cursor.getColumnIndexOrThrow("link")));
  }
}
