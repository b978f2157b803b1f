/*
 * Five timing options, from before showing to being left to subclasses.
 */
package com.mivorio.dev345680.app513503;

public enum InterstitialTiming
{
   RUN_BEFORE_SHOWING, RUN_AFTER_SHOWING, RUN_ON_CLOSED, RUN_ON_CLOSED_OR_FAILED, HANDLED_BY_SUBCLASS
}
