/*
 * One feed screen: it fixes the feed id and the resources for URL and link action, and gives pulls
 * a RefreshOnFinishCallback.
 */
package com.mivorio.dev345680.app513503;

public final class Rss71918 extends RssFeedActivity {

  public Rss71918() {
    super(71918, R.string.feed_url_71918, R.integer.link_action_71918);
  }

  @Override
  protected final SimpleCallback createRefreshCallback() {
    return new RefreshOnFinishCallback(this);
  }
}
