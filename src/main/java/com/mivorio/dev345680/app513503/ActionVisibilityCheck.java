/*
 * One-method callback that an action provider asks whether its menu item should be shown.
 */
package com.mivorio.dev345680.app513503;

/**
 * Decides whether an action provider's menu item shows.
 */
public interface ActionVisibilityCheck {
  boolean isVisible();
}
