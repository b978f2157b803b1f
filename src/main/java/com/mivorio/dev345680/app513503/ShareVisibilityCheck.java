/*
 * Reports the share action as visible only when the provider has a visibility check that allows
 * showing; with none set, the answer is false.
 */
package com.mivorio.dev345680.app513503;

final class ShareVisibilityCheck implements
    ActionVisibilityCheck {
    final ShareActionProvider provider;

    private ShareVisibilityCheck(ShareActionProvider shareActionProvider) {
      provider = shareActionProvider;
    }

    /**
     * The byte argument is ignored.
     */
    ShareVisibilityCheck(ShareActionProvider shareActionProvider, byte ignored) {
      this(shareActionProvider);
    }

    @Override
    public final boolean isVisible() {
      if (provider.visibilityCheck != null) {
        return provider.visibilityCheck.canShow();
      }

      return false;
    }
  }
