package com.mivorio.dev345680.app513503;

/**
 * A helper for deciding if a menu action should be visible.
 */
public interface VisibilityCheck {

    /**
     * @return Whether the action should be visible.
     */
    public boolean canShow();
}
