/*
 * Lets a list whose own setEmptyView is overridden still reach the base implementation through
 * another name.
 */
package com.mivorio.dev345680.app513503;

import android.view.View;

/**
 * Gives a list's own setEmptyView under another name, for lists whose setEmptyView goes elsewhere.
 */
public interface EmptyViewSetter {
  void setBaseEmptyView(View emptyView);
}
