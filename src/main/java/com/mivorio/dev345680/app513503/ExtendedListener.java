/*
 * Adds no members to BaseListener and serves only as a narrower type.
 */
package com.mivorio.dev345680.app513503;

public interface ExtendedListener extends BaseListener {

}
