/*
 * Final class with no members.
 */
package com.mivorio.dev345680.app513503;

public final class ReservedHolder {
}
