/*
 * Holds global shown and click ad counters, and always reports debug mode off.
 */
package com.mivorio.dev345680.app513503;

public final class AdCounters
{
   public static int shownCount = 0;
   public static int clickCount = 0;

   public static boolean isDebugMode()
   {
      return false;
   }
}
