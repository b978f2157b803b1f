/*
 * Declares one no-argument onRefresh method for implementers to receive refresh calls.
 */
package com.mivorio.dev345680.app513503;

public interface SimpleCallback {
    public void onRefresh();
}
