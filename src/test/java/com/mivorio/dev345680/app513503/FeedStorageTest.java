/*
 * Checks what RssService and the provider store for RSS and Atom feeds served by a local
 * FeedServer. Each test gets a fresh server, and the feed bodies are built from it, so their links
 * and images point back at it. refresh runs the service synchronously, and the content provider is
 * then queried by feed id, newest first. The last test pins DateUtils' parsing and relative
 * formatting.
 */
package com.mivorio.dev345680.app513503;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedStorageTest {
  /**
   * Three items: the first has a media image, the second has only an image inside its escaped HTML
   * description plus full content, and the third has neither; their dates use GMT and +0100 zones.
   */
  static final String RSS = "<?xml version=\"1.0\"?><rss version=\"2.0\""
      + " xmlns:media=\"http://search.yahoo.com/mrss/\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">"
      + "<channel><title>Feed</title>"
      + "<item><title>First</title><link>http://127.0.0.1/a</link><guid>a</guid><description>Summary A</description>"
      + "<pubDate>Mon, 02 Jan 2023 10:00:00 GMT</pubDate><media:content url=\"%1$s/a.png\" type=\"image/png\"/></item>"
      + "<item><title>Second</title><link>http://127.0.0.1/b</link>"
      + "<description>&lt;p&gt;&lt;img src=\"%1$s/b.png\"&gt;B&lt;/p&gt;</description>"
      + "<content:encoded>Full B</content:encoded><pubDate>Tue, 03 Jan 2023 10:00:00 +0100</pubDate></item>"
      + "<item><title>Third</title><link>http://127.0.0.1/c</link><pubDate>Sun, 01 Jan 2023 10:00:00 GMT</pubDate></item>"
      + "</channel></rss>";
  /**
   * The first and third entries have the relative base "posts", the second an absolute https base;
   * only the first carries an image enclosure on this server.
   */
  static final String ATOM = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Atom</title>"
      + "<entry xml:base=\"posts\"><title>Atom one</title><id>urn:1</id>"
      + "<link rel=\"alternate\" type=\"text/html\" href=\"one.html\"/>"
      + "<link rel=\"enclosure\" type=\"image/png\" href=\"%1$s/one.png\"/>"
      + "<summary>S1</summary><content>C1</content><updated>2023-01-04T10:00:00Z</updated></entry>"
      + "<entry xml:base=\"https://127.0.0.1/posts/\"><title>Atom two</title><id>urn:2</id>"
      + "<link rel=\"alternate\" type=\"text/html\" href=\"two.html\"/>"
      + "<link rel=\"enclosure\" type=\"image/png\" href=\"https://127.0.0.1/two.png\"/>"
      + "<updated>2023-01-03T10:00:00Z</updated></entry>"
      + "<entry xml:base=\"posts\"><title>Atom three</title><id>urn:3</id>"
      + "<link rel=\"alternate\" type=\"text/html\" href=\"https://127.0.0.1/three.html\"/>"
      + "<updated>2023-01-02T10:00:00Z</updated></entry></feed>";

  private FeedServer server;
  private ContentResolver resolver;

  @Before
  public void setUp() throws Exception {
    server = new FeedServer();
    server.bodies.put("/rss.xml", String.format(RSS, server.url("")).getBytes(StandardCharsets.UTF_8));
    server.bodies.put("/atom.xml", String.format(ATOM, server.url("")).getBytes(StandardCharsets.UTF_8));
    // A bare-host URL requests path "/", so that path serves the Atom feed too.
    server.bodies.put("/", server.bodies.get("/atom.xml"));
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * No receiver extra is set, so the service sends no callback.
   */
  static void refresh(int feedId, String url) {
    Intent intent = new Intent().putExtra(RssService.EXTRA_FEED_ID, feedId).putExtra(RssService.EXTRA_URL, url);
    Robolectric.setupService(RssService.class).onHandleIntent(intent);
  }

  private Cursor entries(int feedId) {
    // Newest first, so for the RSS feed the order is Second, First, Third.
    return resolver.query(RssProvider.CONTENT_URI, null, "feed_id=?", new String[] {"" + feedId}, "pubdate DESC");
  }

  private static String get(Cursor cursor, String column) {
    return cursor.getString(cursor.getColumnIndexOrThrow(column));
  }

  @Test
  public void rssAndAtomFeedsAreStoredOncePerEntry() {
    refresh(1, server.url("/rss.xml"));
    // Fetching the same feed twice must still leave three rows, since entries are stored once
    // each.
    refresh(1, server.url("/rss.xml"));
    Cursor rss = entries(1);
    assertEquals(3, rss.getCount());
    rss.moveToFirst();
    assertEquals("Second", get(rss, "title"));
    assertEquals("Full B", get(rss, "content"));
    // The summary is the description's text with its HTML tags stripped, and the thumbnail comes
    // from its img src.
    assertEquals("B", get(rss, "summary"));
    assertEquals(server.url("/b.png"), get(rss, "thumb"));
    // Tue 10:00 +0100 is stored in UTC as 09:00.
    assertEquals("2023-01-03 09:00:00", get(rss, "pubdate"));
    rss.moveToNext();
    assertEquals("First", get(rss, "title"));
    assertEquals("http://127.0.0.1/a", get(rss, "link"));
    assertEquals("Summary A", get(rss, "summary"));
    // With no full content element, the content falls back to the description.
    assertEquals("Summary A", get(rss, "content"));
    assertEquals(server.url("/a.png"), get(rss, "thumb"));
    assertEquals(server.url("/a.png"), get(rss, "media_link"));
    assertEquals("2023-01-02 10:00:00", get(rss, "pubdate"));

    refresh(2, server.url("/atom.xml"));
    Cursor atom = entries(2);
    assertEquals(3, atom.getCount());
    atom.moveToFirst();
    assertEquals("urn:1", get(atom, "guid"));
    // one.html is resolved against the feed URL and the "posts" base, so .../atom.xml gives
    // .../posts/one.html.
    assertEquals(server.url("/posts/one.html"), get(atom, "link"));
    assertEquals(server.url("/one.png"), get(atom, "thumb"));
    assertEquals("S1", get(atom, "summary"));
    assertEquals("C1", get(atom, "content"));
    assertEquals("2023-01-04 10:00:00", get(atom, "pubdate"));
    // An absolute xml:base replaces the feed's; an absolute https link or media link keeps no base.
    atom.moveToNext();
    assertEquals("https://127.0.0.1/posts/two.html", get(atom, "link"));
    assertEquals("https://127.0.0.1/two.png", get(atom, "media_link"));
    atom.moveToNext();
    assertEquals("https://127.0.0.1/three.html", get(atom, "link"));

    // A feed URL that is a bare host is the base as it is.
    refresh(4, server.url(""));
    Cursor bare = entries(4);
    bare.moveToFirst();
    assertEquals(server.url("/posts/one.html"), get(bare, "link"));
  }

  @Test
  public void failedDownloadStoresNothingAndShowsToast() {
    // The server answers 404, so the service stores nothing and only posts its toast.
    refresh(3, server.url("/missing.xml"));
    // The toast is posted to the main looper and appears only after this idle.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, entries(3).getCount());
    assertEquals("Could not load " + server.url("/missing.xml"), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void thumbnailIsDownloadedOnceAndServedFromTheCache() throws Exception {
    byte[] image = {1, 2, 3, 4};
    server.bodies.put("/a.png", image);
    refresh(1, server.url("/rss.xml"));
    Cursor rss = entries(1);
    rss.moveToPosition(1);
    Uri first = ContentUris.withAppendedId(RssProvider.CONTENT_URI, rss.getLong(rss.getColumnIndexOrThrow("_id")));
    for (int i = 0; i < 2; i++) {
      InputStream in = resolver.openInputStream(first);
      assertArrayEquals(image, in.readAllBytes());
      in.close();
      // Removing the body after the first read proves the second read comes from the cache and not
      // the server.
      server.bodies.remove("/a.png");
    }
    rss.moveToFirst();
    Uri second = ContentUris.withAppendedId(RssProvider.CONTENT_URI, rss.getLong(rss.getColumnIndexOrThrow("_id")));
    try {
      resolver.openInputStream(second);
      // b.png was never put on the server, so the thumbnail cannot be fetched and opening the
      // entry fails.
      fail("b.png is not served");
    } catch (FileNotFoundException expected) {
    }
  }

  @Test
  public void dateRules() {
    // Seconds are optional here, and 11:00 at +0100 becomes 10:00 UTC.
    assertEquals("2023-01-02 10:00:00", DateUtils.parse("Mon, 2 Jan 2023 11:00 +0100"));
    assertEquals("2023-01-02 10:00:00", DateUtils.parse("02 Jan 2023 10:00:00 GMT"));
    // Fractional seconds are dropped and +02:00 is subtracted: 12:00:00.250 gives 10:00:00.
    assertEquals("2023-01-02 10:00:00", DateUtils.parse("2023-01-02T12:00:00.250+02:00"));
    assertEquals("2023-01-02 00:00:00", DateUtils.parse("2023-01-02"));
    // Unparseable text gives an empty string from parse but null from parseDate.
    assertEquals("", DateUtils.parse("yesterday"));
    assertNull(DateUtils.parseDate("yesterday"));
    Date date = DateUtils.parseDate("2023-01-02 10:00:00");
    // A date 5 minutes before "now" is formatted relative to that now.
    assertEquals("5 minutes ago", DateUtils.formatDate(date, new Date(date.getTime() + 5 * 60000)));
  }
}
