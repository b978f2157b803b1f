/*
 * Exercises the entry reader over stored feed entries. It fills feed 1 from a local server,
 * registers one fake share target, and then opens the reader at a given position. It checks the
 * page contents, how the page's WebViewClient routes tel, mailto, redirect and tapped links, and
 * the Share sub menu, whose item 0 must start that target with the entry's link. An entry with an
 * empty link must hide Share.
 */
package com.mivorio.dev345680.app513503;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

  private static RSSClassicContentActivity openReader(int feedId, int position) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), RSSClassicContentActivity.class)
        .putExtra(RssService.EXTRA_FEED_ID, feedId).putExtra(RssFeedActivity.EXTRA_POSITION, position);
    // setup runs the activity through resume, and the idle lets the pages and their loads finish.
    RSSClassicContentActivity reader = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return reader;
  }

  private static RSSContentFragment page(RSSClassicContentActivity reader) {
    ViewPager pager = (ViewPager) reader.findViewById(R.id.pager);
    long id = ((RSSContentFragmentAdapter) pager.getAdapter()).getItemId(pager.getCurrentItem());
    // Looks the page up by the tag FragmentPagerAdapter gives the pages it adds, built from the
    // pager id and the item id.
    return (RSSContentFragment) reader.getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.pager + ":" + id);
  }

  private static WebView webView(View view) {
    while (!(view instanceof WebView)) {
      // Follows the first child at each level; this throws ClassCastException if a level that is
      // not a WebView is not a ViewGroup.
      view = ((ViewGroup) view).getChildAt(0);
    }
    return (WebView) view;
  }

  private static Menu optionsMenu(RSSClassicContentActivity reader) {
    // Reads the options menu from the window's panel state through reflection, because the
    // activity does not hand it out.
    Object panel = ReflectionHelpers.callInstanceMethod(reader.getWindow(), "getPanelState",
        ClassParameter.from(int.class, Window.FEATURE_OPTIONS_PANEL), ClassParameter.from(boolean.class, false));
    return ReflectionHelpers.getField(panel, "menu");
  }

  @Test
  public void readerPagesLinksAndShare() throws Exception {
    FeedServer server = new FeedServer();
    server.bodies.put("/rss.xml", String.format(FeedStorageTest.RSS, server.url("")).getBytes(StandardCharsets.UTF_8));
    FeedStorageTest.refresh(1, server.url("/rss.xml"));
    server.stop();
    ResolveInfo target = new ResolveInfo();
    target.activityInfo = new ActivityInfo();
    target.activityInfo.packageName = "com.example.notes";
    target.activityInfo.name = "com.example.notes.Share";
    // One target matches ACTION_SEND with text/plain, so the Share sub menu holds exactly one
    // item, with id 0.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);

    // Newest first, so position 1 is the First entry.
    RSSClassicContentActivity reader = openReader(1, 1);
    WebView webView = webView(page(reader).getView());
    String shown = shadowOf(webView).getLastLoadDataWithBaseURL().data;
    assertTrue(shown, shown.contains("First") && shown.contains("Summary A"));
    ((ViewPager) reader.findViewById(R.id.pager)).setCurrentItem(0);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(webView(page(reader).getView())).getLastLoadDataWithBaseURL().data.contains("Full B"));
    ((ViewPager) reader.findViewById(R.id.pager)).setCurrentItem(1);
    shadowOf(Looper.getMainLooper()).idle();

    WebViewClient client = shadowOf(webView).getWebViewClient();
    client.onPageStarted(webView, "http://127.0.0.1/a", null);
    assertTrue(page(reader).loading);
    client.shouldOverrideUrlLoading(webView, "tel:123");
    // A tel link opens the dialer instead of loading.
    assertEquals(Intent.ACTION_DIAL, shadowOf(reader).getNextStartedActivity().getAction());
    client.shouldOverrideUrlLoading(webView, "mailto:a@example.com");
    assertEquals("mailto:a@example.com", shadowOf(reader).getNextStartedActivity().getDataString());
    client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/redirect");
    // With no tap behind it, a plain http URL loads in the same WebView.
    assertEquals("http://127.0.0.1/redirect", shadowOf(webView).getLastLoadedUrl());
    WebView.HitTestResult tap = ReflectionHelpers.callConstructor(WebView.HitTestResult.class);
    ReflectionHelpers.callInstanceMethod(tap, "setType", ClassParameter.from(int.class, WebView.HitTestResult.SRC_ANCHOR_TYPE));
    shadowOf(webView).setHitTestResult(tap);
    // An anchor hit test marks a tapped link, which is opened outside the reader with ACTION_VIEW.
    client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/other");
    Intent opened = shadowOf(reader).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("http://127.0.0.1/other", opened.getDataString());

    Menu menu = optionsMenu(reader);
    assertTrue(menu.findItem(R.id.share).isVisible());
    // Opening Share lets the provider fill its sub menu before item 0 is picked.
    menu.performIdentifierAction(R.id.share, 0);
    menu.findItem(R.id.share).getSubMenu().performIdentifierAction(0, 0);
    Intent shared = shadowOf(reader).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, shared.getAction());
    assertEquals("com.example.notes.Share", shared.getComponent().getClassName());
    // The shared text is the entry's link.
    assertEquals("http://127.0.0.1/a", shared.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void shareIsHiddenForAnEntryWithoutLink() {
    ContentValues values = new ContentValues();
    values.put("feed_id", 9);
    values.put("title", "No link");
    // An empty link is enough to hide Share for this entry.
    values.put("link", "");
    RuntimeEnvironment.getApplication().getContentResolver().insert(RssProvider.CONTENT_URI, values);
    assertFalse(optionsMenu(openReader(9, 0)).findItem(R.id.share).isVisible());
  }
}
