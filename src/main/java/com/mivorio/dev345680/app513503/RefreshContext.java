/*
 * A plain enum of two constants, with no fields or behavior of its own.
 */
package com.mivorio.dev345680.app513503;

/**
 * The direction an ad slides out when it is hidden.
 */
public enum RefreshContext {
  DOWN,
  UP
}
