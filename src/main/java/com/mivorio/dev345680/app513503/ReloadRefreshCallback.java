/*
 * Relays onRefresh to the owner's refresh, always with true.
 */
package com.mivorio.dev345680.app513503;

final class ReloadRefreshCallback implements SimpleCallback {
  final Rss71922 owner;
  ReloadRefreshCallback(Rss71922 owner) {
    this.owner = owner;
  }

  @Override
  public final void onRefresh() {
    owner.refresh(true);
  }
}
