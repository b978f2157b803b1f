/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.mivorio.dev345680.app513503;

public final class UtilityHolder {

}
