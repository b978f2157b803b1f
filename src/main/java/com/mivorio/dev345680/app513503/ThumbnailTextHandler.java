/*
 * An element handler that sets the thumbnail of the FeedEntry passed as state to the element's
 * value, whatever its type, replacing any earlier thumbnail.
 */
package com.mivorio.dev345680.app513503;

import com.feedparse.xml.element.ElementHandler;
import com.feedparse.xml.element.ElementNode;

final class ThumbnailTextHandler extends ElementHandler {
  final RssParser owner;
  ThumbnailTextHandler(RssParser owner, ElementNode parent, String tag, String... children) {
    super(parent, tag, children);
    this.owner = owner;
  }
  @Override
  public final void onValue(int type, String value, Object state) {
    FeedEntry entry = (FeedEntry) state;
    entry.applyElement("thumb", value);
  }
}
