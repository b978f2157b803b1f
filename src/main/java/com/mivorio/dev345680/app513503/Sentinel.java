/*
 * Can be constructed only from inside its package, through the byte constructor. SentinelHolder
 * keeps one instance of it.
 */
package com.mivorio.dev345680.app513503;

public final class Sentinel {

  private Sentinel() {
    super();
  }

  Sentinel(byte b) {
    this();
  }
}
