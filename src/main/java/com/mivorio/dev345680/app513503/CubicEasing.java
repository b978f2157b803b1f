package com.mivorio.dev345680.app513503;

// cubic ease-out, starting at 0
public final class CubicEasing {

  /**
   * Computes c*((t/d-1)^3+1). With c=1 and d=2: t=0 gives 0, t=1 gives 0.875, t=2 gives 1.
   */
  public static float easeOut(float t, float c, float d) {
    return c*((t=t/d-1)*t*t + 1);
  }
}
