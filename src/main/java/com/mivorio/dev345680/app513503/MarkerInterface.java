/*
 * Declares no members; types implement it only to be tagged.
 */
package com.mivorio.dev345680.app513503;

public interface MarkerInterface {

}
