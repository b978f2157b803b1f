/*
 * Answers every onRefresh by calling the owner's refresh with true.
 */
package com.mivorio.dev345680.app513503;

final class RefreshOnFinishCallback implements SimpleCallback {
  final Rss71918 owner;
  RefreshOnFinishCallback(Rss71918 owner) {
    this.owner = owner;      
  }
  @Override
  public final void onRefresh() {
    owner.refresh(true);
  }
}
