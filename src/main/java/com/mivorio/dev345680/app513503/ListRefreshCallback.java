/*
 * Passes each onRefresh to its owner's refresh, with the argument true.
 */
package com.mivorio.dev345680.app513503;

final class ListRefreshCallback implements SimpleCallback {
  final Rss71920 owner;
  ListRefreshCallback(Rss71920 owner) {
    this.owner = owner;
  }

  @Override
  public final void onRefresh() {
    owner.refresh(true);
  }
}
