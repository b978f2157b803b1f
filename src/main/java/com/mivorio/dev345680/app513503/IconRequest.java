/*
 * One icon load: the array position to read and the callback that receives the drawable, tied to
 * the IconLoader that created it.
 */
package com.mivorio.dev345680.app513503;

final class IconRequest {
  public int position;
  public DrawableCallback callback;
    final IconLoader owner;
  private IconRequest(IconLoader owner) {
      this.owner = owner;
  }

  IconRequest(IconLoader owner, byte b) {
      this(owner);
  }
}
