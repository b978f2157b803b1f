/*
 * Builds a tree of element handlers once per parser, with one branch for RSS and one for Atom,
 * then streams a document through it. A single FeedEntry serves as the shared state. Text handlers
 * copy element text into that entry under fixed keys. When an item or entry element ends, store
 * works out its content, thumbnail and date, then inserts or updates the row that matches its guid
 * or link and resets the entry for the next item. The parser holds data for one feed, so each
 * instance serves one feed.
 */
package com.mivorio.dev345680.app513503;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;

import com.feedparse.xml.element.ElementHandler;
import com.feedparse.xml.element.ElementNode;

import org.jsoup.Jsoup;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads an RSS 2.0 or Atom document into one FeedEntry and stores each item or entry in
 * RssProvider: one row per guid (else link) and feed, updated when it comes again.
 */
final class RssParser {
  private final ContentResolver resolver;
  private final long feedId;
  private final String feedUrl;
  /**
   * Root of the handler tree; each node made below attaches itself to the parent it is given.
   */
  private final ElementNode document = new ElementNode();

  RssParser(ContentResolver resolver, long feedId, String feedUrl) {
    this.resolver = resolver;
    this.feedId = feedId;
    this.feedUrl = feedUrl;

    // RSS 2.0
    ElementNode channel = new ElementNode(new ElementNode(document, "rss"), "channel");
    new TextHandler(new ElementNode(channel, "image"), "url", "channel_image");
    // Item nodes both hold the child handlers and trigger store when they end.
    ElementNode item = new ItemHandler(channel, "item");
    new TextHandler(item, "title", "title");
    new TextHandler(item, "link", "link");
    new TextHandler(item, "guid", "guid");
    new TextHandler(item, "description", "description");
    new TextHandler(item, "content:encoded", "encoded");
    new TextHandler(item, "pubDate", "pubdate");
    new TextHandler(item, "dc:date", "pubdate");
    addMediaHandlers(item);

    // Atom
    ElementNode feed = new ElementNode(document, "feed");
    new TextHandler(feed, "logo", "channel_image");
    ElementNode entry = new ItemHandler(feed, "entry");
    new TextHandler(entry, "title", "title");
    new TextHandler(entry, "id", "guid");
    new AtomLinkHandler(this, entry, "link", "type", "rel", "href");
    new TextHandler(entry, "summary", "description");
    new TextHandler(entry, "content", "content");
    new TextHandler(entry, "published", "pubdate");
    new TextHandler(entry, "updated", "updated");
    addMediaHandlers(entry);
  }

  private void addMediaHandlers(ElementNode item) {
    new MediaContentHandler(this, item, "media:content", "url", "type");
    new MediaContentHandler(this, item, "enclosure", "url", "type");
    new ThumbnailUrlHandler(this, item, "media:thumbnail", "url");
    new ThumbnailTextHandler(this, item, "thumbnail");
  }

  final void parse(InputStream in) throws IOException, SAXException {
    // One entry object is reused for every item in the document, and store resets it after each
    // one.
    FeedEntry entry = new FeedEntry(resolver, feedId, true, true);
    entry.applyElement("feed_xmlbase", feedUrl);
    document.parse(in, entry);
  }

  private void store(FeedEntry entry) {
    // Fields are compared with equals, so FeedEntry must hold "" rather than null for absent
    // values. content:encoded wins over Atom content.
    String content = entry.encoded.equals("") ? entry.content : entry.encoded;
    // No other content: the reader shows the description as HTML, the list its text.
    if (content.equals("")) {
      content = entry.description;
    }
    // Both the description and the chosen content are searched for a thumbnail, the description
    // first.
    entry.findThumbnail(entry.description);
    entry.findThumbnail(content);
    // The item's date, else its updated date, else the time of the fetch.
    String date = entry.pubDate;
    // A pubdate equal to the fetch time counts as absent too, so an updated date replaces it when
    // one exists.
    if ((date.equals("") || date.equals(entry.fetchedDate)) && !entry.updated.equals("")) {
      date = entry.updated;
    }
    if (date.equals("")) {
      date = entry.fetchedDate;
    }
    ContentValues values = new ContentValues();
    values.put("feed_id", entry.entryId);
    values.put("guid", entry.guid);
    values.put("title", entry.title);
    // Jsoup strips the markup, so the summary column holds the description's plain text.
    values.put("summary", Jsoup.parse(entry.description).text());
    values.put("link", entry.link);
    values.put("content", content);
    values.put("pubdate", date);
    values.put("thumb", entry.thumb);
    values.put("media_link", entry.mediaLink);

    // Rows are matched by guid when the item has one, else by link; with both empty, it matches a
    // row of this feed whose link is empty.
    String key = entry.guid.equals("") ? "link" : "guid";
    Cursor cursor = resolver.query(RssProvider.CONTENT_URI, new String[] {"_id"},
        "feed_id=? AND " + key + "=?", new String[] {Long.toString(entry.entryId), values.getAsString(key)}, null);
    try {
      if (cursor.moveToFirst()) {
        // With keepDates, an existing row keeps its stored date, so fetching again doesn't move
        // entries in the date order.
        if (entry.keepDates) {
          values.remove("pubdate");
        }
        resolver.update(ContentUris.withAppendedId(RssProvider.CONTENT_URI, cursor.getLong(0)), values, null, null);
      } else {
        resolver.insert(RssProvider.CONTENT_URI, values);
      }
    } finally {
      // Closing in finally keeps the cursor from staying open when the update or insert throws.
      cursor.close();
    }
    entry.reset();
  }

  /**
   * An RSS item or Atom entry: its xml:base goes to the entry, and its end stores the entry.
   */
  private final class ItemHandler extends ElementHandler {
    ItemHandler(ElementNode parent, String tag) {
      super(parent, tag, "xml:base");
    }

    @Override
    public final void onValue(int type, String value, Object state) {
      if (value != null) {
        ((FeedEntry) state).applyElement("xmlbase", value);
      }
    }

    @Override
    public final void onEnd(Object state) {
      store((FeedEntry) state);
    }
  }

  /**
   * An element whose text goes to the entry under key; keys are literals, as applyElement
   * compares them with ==.
   */
  private static final class TextHandler extends ElementHandler {
    private final String key;

    TextHandler(ElementNode parent, String tag, String key) {
      super(parent, tag);
      this.key = key;
    }

    @Override
    public final void onValue(int type, String value, Object state) {
      ((FeedEntry) state).applyElement(key, value);
    }
  }
}
