package com.mivorio.dev345680.app513503;

/**
 * Declares no members; a listener type to extend.
 */
public interface BaseListener {

}
