/*
 * Reads an Atom link's attributes by type: 0 is the MIME type, 1 the rel and 2 the href. Only the
 * href applies the link to the FeedEntry passed as state, so the type and rel must arrive first.
 */
package com.mivorio.dev345680.app513503;

import com.feedparse.xml.element.ElementHandler;
import com.feedparse.xml.element.ElementNode;

final class AtomLinkHandler extends ElementHandler {
  /**
   * The type and rel persist across calls, so a later link without them reuses the earlier values.
   */
  private String mimeType = "";
  private String relation = "";
  private String hrefValue = "";

  final RssParser owner;
  AtomLinkHandler(RssParser owner, ElementNode parent, String tag, String... children) {
    super(parent, tag, children);
    this.owner = owner;
  }
  @Override
  public final void onValue(int type, String value, Object state) {
    FeedEntry entry = (FeedEntry) state;
    switch (type) {
      case 0:
        mimeType = value;
        break;
      case 1:
        relation = value;
        break;      
      case 2:
        hrefValue = value;       
        // An image type with rel "enclosure", such as "image/jpeg", sets both the media link and
        // the thumbnail to the href.
        if(mimeType != null)
        {
         if(mimeType.indexOf("image") != -1 && relation != null)
         {
           if(relation.equals("enclosure"))
           {
      
             entry.applyElement("media_link", hrefValue);
             entry.applyElement("thumb", hrefValue);           
           }
         }
        
              
        }
        // A null or "text/html" type with a null, self or alternate rel becomes the entry's link.
        if(mimeType == null || mimeType.equals("text/html"))
        {
         if(relation == null || relation.equals("self") || relation.equals("alternate"))
         {    
           entry.applyElement("link", value);
         }
        }
        
      default:
        break;
    }
  }
}
