package com.mivorio.dev345680.app513503;

/**
 * Stand-in for the Chartboost network's presenter: no SDK and no layout, so like NullAdNetwork it never
 * shows an ad.
 */
public final class ChartboostAdProvider extends NullAdNetwork {
}
