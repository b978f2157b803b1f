/*
 * One feed screen: it fixes the feed id and the resources for URL and link action, and gives pulls
 * a ListRefreshCallback.
 */
package com.mivorio.dev345680.app513503;

public final class Rss71920 extends RssFeedActivity {

  public Rss71920() {
    super(71920, R.string.feed_url_71920, R.integer.link_action_71920);
  }

  @Override
  protected final SimpleCallback createRefreshCallback() {
    return new ListRefreshCallback(this);
  }
}
