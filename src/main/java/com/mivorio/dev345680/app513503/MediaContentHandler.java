/*
 * Collects a media element's values by type and, when the MIME type names an image, applies the
 * stored link to the FeedEntry given as state. The link must come before the type, since the type
 * triggers the apply.
 */
package com.mivorio.dev345680.app513503;

import com.feedparse.xml.element.ElementHandler;
import com.feedparse.xml.element.ElementNode;

final class MediaContentHandler extends ElementHandler {
  private String mediaLink = "";
  private String mimeType = "";
  final RssParser owner;
  MediaContentHandler(RssParser owner, ElementNode parent, String tag, String... children) {
    super(parent, tag, children);
    this.owner = owner;
  }
  @Override
  public final void onValue(int type, String value, Object state) {
    FeedEntry entry = (FeedEntry) state;
    // Type 0 stores the link and type 1 the MIME type. Only an "image" type applies the link to
    // the entry.
    switch (type) {
      case 0:
        mediaLink = value;
        break;
      case 1:
        mimeType = value;
        if(mimeType != null)
        {
          if(mimeType.indexOf("image") != -1)
          {
            // An existing thumbnail is kept and only an empty one takes the media link, while the
            // media link itself is always set.
            if ("".equals(entry.thumb)) {
                entry.applyElement("thumb", mediaLink); 
            }
      
            entry.applyElement("media_link", mediaLink);
          }
        }
      default:
        break;
    }
  }
}
