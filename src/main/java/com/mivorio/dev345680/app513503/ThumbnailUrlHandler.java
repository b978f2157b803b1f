/*
 * Copies each element value into the state FeedEntry's thumbnail, ignoring the value type; a later
 * value overwrites an earlier one.
 */
package com.mivorio.dev345680.app513503;

import com.feedparse.xml.element.ElementHandler;
import com.feedparse.xml.element.ElementNode;

final class ThumbnailUrlHandler extends ElementHandler {
  final RssParser owner;
  ThumbnailUrlHandler(RssParser owner, ElementNode parent, String tag, String... children) {
    super(parent, tag, children);
    this.owner = owner;
  }
  @Override
  public final void onValue(int type, String value, Object state) {
    FeedEntry entry = (FeedEntry) state;
    entry.applyElement("thumb", value);
  }

}
