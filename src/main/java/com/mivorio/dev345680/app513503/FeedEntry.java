package com.mivorio.dev345680.app513503;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
  boolean hasDate;
  String title;
  String guid;
  String link;
  String mediaLink;
  String thumb;
  String description;
  String content;
  String pubDate;
  String updated;
  String encoded;
  boolean valid;
  boolean fromFeed;
  long entryId;
  boolean keepDates = false;
  ContentResolver resolver;
  String fetchedDate;
  String channelImage;

  private String xmlBase;
  private String feedXmlBase;

  FeedEntry(ContentResolver resolver, long entryId, boolean fromFeed, boolean keepDates) {
    this.fromFeed = fromFeed;
    this.resolver = resolver;
    this.entryId = entryId;
    this.keepDates = keepDates;
    
    fetchedDate = DateUtils.now();

    reset();
    feedXmlBase = "";
    channelImage = "";
  }
  
  public final void reset() {
    title = "";
    guid = "";
    link = "";
    mediaLink = "";
    thumb = "";
    description = "";
    content = "";
    pubDate = fetchedDate;
    updated = "";
    encoded = "";
    xmlBase = "";
    valid = true;
    hasDate = false;
  }

  public final void applyElement(String key, String data) {
    if (key == "title") {
      this.title = data;
    } else if (key == "guid") {
      this.guid = data;
    } else if (key == "link") {
      String linkValue = data;
      if (linkValue.startsWith("/"))
      {
        linkValue = (linkValue.substring(1));
      }
      if(linkValue != null)  
      {
        if(!xmlBase.equals(""))
        {
          if(linkValue.indexOf("http://") == -1 && linkValue.indexOf("https://") == -1)
          {
          linkValue = (xmlBase + "/" + linkValue);
        }
        }
        this.link = linkValue;
      }
      
      link = link.replaceAll("\u0000", "");
      link = link.trim();      
      
    } else if (key == "media_link") {
      String linkValue;
      linkValue = data;
      if (linkValue.startsWith("/"))
      {
        linkValue = (linkValue.substring(1));
      }
      if(linkValue != null)  
      {
        if(!xmlBase.equals(""))
        {
          if(linkValue.indexOf("http://") == -1 && linkValue.indexOf("https://") == -1)
          {
            linkValue = (xmlBase + "/" + linkValue);
          }
        }
        this.mediaLink = linkValue;
      }
      
      mediaLink = mediaLink.replaceAll("\u0000", "");
    } else if (key == "description") {
      if (!this.description.equals("")) {
        this.description += " ";
      }
      this.description += data;
    } else if (key == "content") {
      if (!this.content.equals("")) {
        this.content += " ";
      }
      this.content += data;
    } else if (key == "pubdate") {
      hasDate = true;
      this.pubDate = DateUtils.parse(data);
    } else if (key == "updated") {
      hasDate = true;
      this.updated = DateUtils.parse(data);
    } else if (key == "thumb") {
      this.thumb = data;
    } else if (key == "encoded") {
      this.encoded = data;
    } else if (key == "xmlbase") {
      String xmlValue = data;
      if (xmlValue.startsWith("/"))
      {
        xmlValue = (xmlValue.substring(1));
      }
      if (xmlValue.endsWith("/"))
      {
        xmlValue = xmlValue.substring(0, xmlValue.length() - 1);
      }
      if(xmlBase.equals(""))
      {
        if(!feedXmlBase.equals("") && xmlValue.indexOf("://") == -1)
        {
          xmlBase = feedXmlBase + "/" + xmlValue;
        }
        else
        {
          xmlBase = xmlValue;
        }
      }
      else
      {
        xmlBase = xmlBase + "/" + xmlValue;
      }
      

    }
    else if (key == "feed_xmlbase") {
      int lastSlashPos = data.lastIndexOf("/");      
      // The slashes of "scheme://" end no path: a bare host is kept whole.
      if(!(lastSlashPos == -1 || lastSlashPos == data.indexOf("://") + 2 || !(data.indexOf(".", lastSlashPos) != -1)))
      {
        data = data.substring(0, lastSlashPos);
      }
      if(data.endsWith("/"))
      {
        data = data.substring(0, data.length() - 1);
      }
  
      feedXmlBase = data;
    }    
    else if (key == "channel_image") {
      channelImage = data;
    }
  }

  final boolean findThumbnail(String html) {
    if (thumb == null || thumb.equals("")) {
      Document doc = Jsoup.parse(html);
      if (doc == null) {
        doc = Jsoup.parseBodyFragment(html);
      }
      if (doc != null) {
        Element imgElement = doc.select("img").first();
        if (imgElement != null) {
          thumb = imgElement.attr("src");
        }
      }
      if (thumb != null && !(thumb.equals(""))) {
        return true;
      }
    }

    return false;
  }
}
