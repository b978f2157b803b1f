package com.mivorio.dev345680.app513503;

import com.feedparse.xml.element.ElementHandler;
import com.feedparse.xml.element.ElementNode;

final class MediaContentHandler extends ElementHandler {
  private String mimeType = "";
  private String mediaLink = "";
  final RssParser owner;
  MediaContentHandler(RssParser owner, ElementNode parent, String tag, String... children) {
    super(parent, tag, children);
    this.owner = owner;
  }
  @Override
  public final void onValue(int type, String value, Object state) {
    FeedEntry entry = (FeedEntry) state;
    // Type 0 stores the MIME type and type 1 the link. Only a link containing "image" is applied
    // to the entry.
    switch (type) {
      case 0:
        mimeType = value;
        break;
      case 1:
        mediaLink = value;
        if(mediaLink != null)
        {
          if(mediaLink.indexOf("image") != -1)
          {
            // An existing thumb is kept. Only an empty one is filled here.
            if ("".equals(entry.thumb)) {
                entry.applyElement("thumb", mimeType); 
            }
      
            entry.applyElement("media_link", mimeType);
          }
        }
      default:
        break;
    }
  }
}
