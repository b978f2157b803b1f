/*
 * Base of the per-feed screens; each subclass fixes a feed id, a URL resource and a link-action
 * resource. onCreate builds a pull-to-refresh list over a cursor of that feed's rows from
 * RssProvider, and starts a download if the list is empty. refresh hands the feed id, the URL and
 * a ResultReceiver to RssService, and the receiver closes the pull header once the service reports
 * back. A tap either opens the entry's link in another app or opens the reader at the same
 * position. The reader's query must use the same order for those positions to match.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A feed screen: the feed's entries, newest first, in a pull-to-refresh list. The feed's URL is
 * the setting "feed_url_" + feed id, else the screen's string resource.
 */
public abstract class RssFeedActivity extends Activity implements AdapterView.OnItemClickListener {
  /**
   * Intent extra keys shared with the reader activity.
   */
  static final String EXTRA_POSITION = "position";
  static final String EXTRA_LINK_ACTION = "link_action";

  private final int feedId;
  private final int urlResId;
  private final int linkActionResId;
  PullToRefreshListView listView;
  RSSEntryCursorAdapter adapter;

  RssFeedActivity(int feedId, int urlResId, int linkActionResId) {
    this.feedId = feedId;
    this.urlResId = urlResId;
    this.linkActionResId = linkActionResId;
  }

  /** The feed's entries in list order. */
  static Cursor queryEntries(Context context, int feedId) {
    // Newest pubdate first, with _id breaking ties. Stored dates are fixed-width UTC text, so
    // string order is also time order.
    return context.getContentResolver().query(RssProvider.CONTENT_URI, null, "feed_id=?",
        new String[] {Integer.toString(feedId)}, "pubdate DESC, _id DESC");
  }

  protected abstract SimpleCallback createRefreshCallback();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FallbackAdManager.dispatchOnCreate(this);
    getActionBar().setDisplayHomeAsUpEnabled(
        new ActionBarHelper().shouldUseHomeAsUp(this, getString(R.string.up_setting)));
    listView = new PullToRefreshListView(this, null);
    setContentView(listView);
    ListView list = listView.getRefreshableView();
    adapter = new RSSEntryCursorAdapter(this, queryEntries(this, feedId), list, R.layout.entry_row, (byte) 0);
    list.setAdapter(adapter);
    list.setOnItemClickListener(this);
    TextView emptyView = new TextView(this);
    emptyView.setText(R.string.empty_feed);
    emptyView.setGravity(Gravity.CENTER);
    listView.setEmptyView(emptyView);
    listView.setOnRefreshListener(createRefreshCallback());
    // Without force, this downloads only when the feed has no stored rows yet.
    refresh(false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    FallbackAdManager.dispatchOnResume(this);
  }

  @Override
  protected void onPause() {
    FallbackAdManager.dispatchOnPause(this);
    super.onPause();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Up simply closes this screen and returns to whatever started it.
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Downloads the feed again; without force only while it has no entries. The pull header
   * returns when the download has ended.
   */
  public final void refresh(boolean force) {
    if (force || adapter.getCount() == 0) {
      Intent intent = new Intent(this, RssService.class);
      intent.putExtra(RssService.EXTRA_FEED_ID, feedId);
      intent.putExtra(RssService.EXTRA_URL, PreferenceManager.getDefaultSharedPreferences(this)
          .getString("feed_url_" + feedId, getString(urlResId)));
      // Created on the main thread, so onReceiveResult runs there and may touch the list. Any
      // result code, success or failure, closes the header.
      intent.putExtra(RssService.EXTRA_RECEIVER, new ResultReceiver(new Handler()) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
          listView.onRefreshComplete();
        }
      });
      startService(intent);
    }
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Read on every tap from an integer resource used as a LinkAction ordinal; a value past the
    // last constant throws.
    LinkAction action = LinkAction.values()[getResources().getInteger(linkActionResId)];
    if (action == LinkAction.OPEN_LINK_IN_BROWSER) {
      // The item is the adapter's cursor at this row.
      Cursor cursor = (Cursor) adapter.getItem(position);
      LinkOpener.openLink(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
    } else {
      Intent intent = new Intent(this, RSSClassicContentActivity.class);
      intent.putExtra(RssService.EXTRA_FEED_ID, feedId);
      // A position in this list; the reader relies on its own query ordering rows the same way.
      intent.putExtra(EXTRA_POSITION, position);
      intent.putExtra(EXTRA_LINK_ACTION, action.ordinal());
      ActivityLauncher.startActivityWithIntent(this, intent);
    }
  }
}
