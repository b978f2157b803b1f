/*
 * On each onRefresh, calls the owner's refresh with true.
 */
package com.mivorio.dev345680.app513503;

final class SyncRefreshCallback implements SimpleCallback {
  final Rss71921 owner;
  SyncRefreshCallback(Rss71921 owner) {
    this.owner = owner;
  }

  @Override
  public final void onRefresh() {
    owner.refresh(true);
  }
}
