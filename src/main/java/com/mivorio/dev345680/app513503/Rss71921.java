/*
 * One feed screen: it fixes the feed id and the resources for URL and link action, and gives pulls
 * a SyncRefreshCallback.
 */
package com.mivorio.dev345680.app513503;

public final class Rss71921 extends RssFeedActivity {

  public Rss71921() {
    super(71921, R.string.feed_url_71921, R.integer.link_action_71921);
  }

  @Override
  protected final SimpleCallback createRefreshCallback() {
    return new SyncRefreshCallback(this);
  }
}
