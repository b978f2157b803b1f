/*
 * One feed screen: it fixes the feed id and the resources for URL and link action, and gives pulls
 * a FeedRefreshCallback.
 */
package com.mivorio.dev345680.app513503;

public final class Rss71919 extends RssFeedActivity {

  public Rss71919() {
    super(71919, R.string.feed_url_71919, R.integer.link_action_71919);
  }

  @Override
  protected final SimpleCallback createRefreshCallback() {
    return new FeedRefreshCallback(this);
  }
}
