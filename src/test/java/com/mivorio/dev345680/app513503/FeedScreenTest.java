/*
 * Drives the feed screen end to end against a local FeedServer. It pulls the list to start a
 * refresh, then runs the started RssService by hand on the test thread and idles the main looper
 * so the stored entries and thumbnails reach the rows. It then checks the header's reset, that a
 * short pull does nothing, and that a row click opens the reader. The order of calls matters:
 * every getNextStartedService consumes one started intent.
 */
package com.mivorio.dev345680.app513503;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class FeedScreenTest {

  /**
   * A press at y=50 and four moves with no release; for distance 400 the moves go to y=150, 250,
   * 350 and 450.
   */
  private static void pull(View view, float distance) {
    long time = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 50, 0));
    for (int i = 1; i <= 4; i++) {
      view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 50 + distance * i / 4, 0));
    }
  }

  private static void release(View view) {
    long time = SystemClock.uptimeMillis();
    // The lift position does not matter; the header state reached by the moves decides whether a
    // refresh starts.
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 50, 0));
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  @Test
  public void pullRefreshesTheFeedAndTheListShowsItsEntries() throws Exception {
    // Runs AsyncTasks inline so list and image loads finish before the next assertion.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    FeedServer server = new FeedServer();
    // %1$s becomes the server's base URL, so the first item's media points at /a.png on this
    // server.
    server.bodies.put("/rss.xml", String.format(FeedStorageTest.RSS, server.url("")).getBytes(StandardCharsets.UTF_8));
    server.bodies.put("/a.png", Files.readAllBytes(Paths.get("src/main/res/drawable/icon_71918.png")));
    // The screen reads its feed URL from this preference, so the download goes to the local
    // server.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("feed_url_71918", server.url("/rss.xml")).commit();

    Rss71918 screen = Robolectric.setupActivity(Rss71918.class);
    PullToRefreshListView pullView = screen.listView;
    ListView list = pullView.getRefreshableView();
    // The feed has no entries yet: the empty view shows and opening the screen refreshes it.
    assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
    // Consumes the refresh started on open, so the next call returns the one started by the pull.
    assertNotNull(shadowOf(screen).getNextStartedService());

    pull(pullView, 400);
    assertEquals("Release to refresh…", text(screen.listView, R.id.pull_to_refresh_text));
    release(pullView);
    Intent refresh = shadowOf(screen).getNextStartedService();
    assertEquals(server.url("/rss.xml"), refresh.getStringExtra(RssService.EXTRA_URL));
    // Called directly on the test thread, so the download and parse are done when it returns; its
    // toast or callback still waits on the main looper.
    Robolectric.buildService(RssService.class, refresh).create().get().onHandleIntent(refresh);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    server.stop();

    assertEquals(3, list.getChildCount());
    // Rows come newest first: Second, then First, then Third, so child 1 is First and child 2 is
    // Third, which has no image.
    View row = list.getChildAt(1);
    assertEquals("First", text(row, R.id.entry_title));
    assertEquals("Summary A", text(row, R.id.entry_description));
    assertNotEquals("", text(row, R.id.entry_date));
    // 48 is the width of the icon served as /a.png, which proves the thumbnail was fetched and
    // decoded rather than defaulted.
    assertEquals(48, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable()).getBitmap().getWidth());
    ImageView noThumb = (ImageView) list.getChildAt(2).findViewById(R.id.thumbnail);
    assertEquals(R.drawable.rss_feed_default, shadowOf(noThumb.getDrawable()).getCreatedFromResId());
    assertEquals("Pull to refresh…", text(screen.listView, R.id.pull_to_refresh_text));
    // HeaderScrollRunnable times its scroll by the wall clock.
    Thread.sleep(HeaderScrollRunnable.ANIMATION_DURATION_MS);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The header has scrolled back out of sight once the timed scroll has run.
    assertEquals(0, pullView.getScrollY());

    // A pull shorter than the header refreshes nothing.
    pull(pullView, 40);
    release(pullView);
    // Null because nothing new was started after the earlier refresh intent was consumed.
    assertNull(shadowOf(screen).getNextStartedService());

    list.performItemClick(row, 1, row.getId());
    Intent reader = shadowOf(screen).getNextStartedActivity();
    assertEquals(RSSClassicContentActivity.class.getName(), reader.getComponent().getClassName());
    // The clicked position is passed on as-is, so the reader opens at the same entry.
    assertEquals(1, reader.getIntExtra(RssFeedActivity.EXTRA_POSITION, -1));
  }
}
