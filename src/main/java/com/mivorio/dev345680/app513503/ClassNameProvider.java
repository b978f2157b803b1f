/*
 * Supplies an array of class names for a given Context.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;

public interface ClassNameProvider {
  String[] getClassNamesArray(Context context);
}
