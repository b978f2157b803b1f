/*
 * One feed screen: it fixes the feed id and the resources for URL and link action, and gives pulls
 * a ReloadRefreshCallback.
 */
package com.mivorio.dev345680.app513503;

public final class Rss71922 extends RssFeedActivity {

  public Rss71922() {
    super(71922, R.string.feed_url_71922, R.integer.link_action_71922);
  }

  @Override
  protected final SimpleCallback createRefreshCallback() {
    return new ReloadRefreshCallback(this);
  }
}
