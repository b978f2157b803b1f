/*
 * Forwards each onRefresh call to its owner's refresh, always passing true.
 */
package com.mivorio.dev345680.app513503;

final class FeedRefreshCallback implements SimpleCallback {
  final Rss71919 owner;
  FeedRefreshCallback(Rss71919 owner) {
    this.owner = owner;
  }

  @Override
  public final void onRefresh() {
    owner.refresh(true);
  }
}
