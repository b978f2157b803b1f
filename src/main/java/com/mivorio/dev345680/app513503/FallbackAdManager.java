/*
 * Keeps process-wide static state for a chain of fallback ad presenters: provider fields and a
 * fallback index that every instance shares. showNextFallbackNetwork advances the index and
 * searches for the next presenter. resetFallbackIndex returns the index to zero. The static
 * dispatch methods forward a lifecycle call to each non-null provider in a fixed order. Going by
 * the code, dispatchOnCreate calls onShow, dispatchOnResume calls onHide, and dispatchOnPause
 * calls onDestroy.
 */
package com.mivorio.dev345680.app513503;

import android.app.Activity;
import android.view.View;

public final class FallbackAdManager implements FallbackController {
  /**
   * Constant false, so the compiler folds the branches: the start index is 0 and the search loop
   * skips every index.
   */
  private static final boolean isDebug = false;
  private static final boolean isTrace = false;
  /**
   * Evaluates to 9 whether isDebug is true (max(1, 9)) or false (max(0, 9)).
   */
  private static final int maxFallbackIndex = Math.max(isDebug ? 1 : 0, 9);
  
  private static int slot1 = -1;
  private static int slot2 = -1;
  private static int slot3 = -1;
  private static int slot4 = -1;
  private static int slot5 = -1;
  private static int slot6 = -1;
  private static int slot7 = 0;
  private static int slot8 = -1;
  private static int slot9 = -1;
  private static int slot10 = -1;
  private static int slot11 = -1;
  private static int slot12 = -1;
  private static int slot13 = -1;
  private static int slot14 = -1;
  private static int slot15 = -1;
  private static int slot16 = -1;
  private static int slot17 = -1;
  private static int slot18 = -1;
  private static int slot19 = -1;
  private static int slot20 = -1;
  private static int slot21 = -1;
  private static int slot22 = -1;
  private static int slot23 = -1;
  private static int slot24 = -1;
  private static int slot25 = -1;
  private static int slot26 = -1;
  private static int slot27 = -1;
  private static int slot28 = -1;
  private static int slot29 = -1;
  private static int slot30 = -1;
  private static boolean enabled = false;
  
  /**
   * Static, so a reset or advance made through one instance is seen by all of them.
   */
  private static int currentFallbackIndex = isDebug ? 1 : 0;

  private static AdMobAdProvider adMobAdProvider;
  private static InterstitialAdProvider interstitialAdProvider;
  private static NoOpActionHandler noOpActionHandler;
  private static NoOpContentHandler noOpContentHandler;
  private static VideoAdProvider videoAdProvider;
  private static PopupAdProvider popupAdProvider;
  private static LeadBoltAdProvider leadBoltAdProvider;
  private static NativeAdProvider nativeAdProvider;
  private static ChartboostAdProvider chartboostAdProvider;
  private static DisabledAdProvider disabledAdProvider;
  private static NullAdNetwork nullAdNetwork;
  private static DisabledBannerAdProvider disabledBannerAdProvider;
  private static AdColonyAdProvider adColonyAdProvider;
  private static VungleAdProvider vungleAdProvider;
  private static DisabledPopupAdProvider disabledPopupAdProvider;

  /**
   * Calls onShow, not an onCreate hook, on each provider that is set.
   */
  static void dispatchOnCreate(Activity activity) {
    if (adMobAdProvider != null) {
      adMobAdProvider.onShow(activity);
    }
    if (interstitialAdProvider != null) {
      interstitialAdProvider.onShow(activity);
    }
    if (noOpActionHandler != null) {
      noOpActionHandler.onShow(activity);
    }
    if (noOpContentHandler != null) {
      noOpContentHandler.onShow(activity);
    }
    if (videoAdProvider != null) {
      videoAdProvider.onShow(activity);
    }
    if (popupAdProvider != null) {
      popupAdProvider.onShow(activity);
    }
    if (leadBoltAdProvider != null) {
      leadBoltAdProvider.onShow(activity);
    }
    if (nativeAdProvider != null) {
      nativeAdProvider.onShow(activity);
    }
    if (chartboostAdProvider != null) {
      chartboostAdProvider.onShow(activity);
    }
    if (disabledAdProvider != null) {
      disabledAdProvider.onShow(activity);
    }
    if (nullAdNetwork != null) {
      nullAdNetwork.onShow(activity);
    }
    if (disabledBannerAdProvider != null) {
      disabledBannerAdProvider.onShow(activity);
    }
    if (adColonyAdProvider != null) {
      adColonyAdProvider.onShow(activity);
    }
    if (vungleAdProvider != null) {
      vungleAdProvider.onShow(activity);
    }
    if (disabledPopupAdProvider != null) {
      disabledPopupAdProvider.onShow(activity);
    }
  }

  /**
   * Calls onHide on each provider that is set.
   */
  static void dispatchOnResume(Activity activity) {
    if (adMobAdProvider != null) {
      adMobAdProvider.onHide(activity);
    }
    if (interstitialAdProvider != null) {
      interstitialAdProvider.onHide(activity);
    }
    if (noOpActionHandler != null) {
      noOpActionHandler.onHide(activity);
    }
    if (noOpContentHandler != null) {
      noOpContentHandler.onHide(activity);
    }
    if (videoAdProvider != null) {
      videoAdProvider.onHide(activity);
    }
    if (popupAdProvider != null) {
      popupAdProvider.onHide(activity);
    }
    if (leadBoltAdProvider != null) {
      leadBoltAdProvider.onHide(activity);
    }
    if (nativeAdProvider != null) {
      nativeAdProvider.onHide(activity);
    }
    if (chartboostAdProvider != null) {
      chartboostAdProvider.onHide(activity);
    }
    if (disabledAdProvider != null) {
      disabledAdProvider.onHide(activity);
    }
    if (nullAdNetwork != null) {
      nullAdNetwork.onHide(activity);
    }
    if (disabledBannerAdProvider != null) {
      disabledBannerAdProvider.onHide(activity);
    }
    if (adColonyAdProvider != null) {
      adColonyAdProvider.onHide(activity);
    }
    if (vungleAdProvider != null) {
      vungleAdProvider.onHide(activity);
    }
    if (disabledPopupAdProvider != null) {
      disabledPopupAdProvider.onHide(activity);
    }
  }

  /**
   * Calls onDestroy on each provider that is set.
   */
  static void dispatchOnPause(Activity activity) {
    if (adMobAdProvider != null) {
      adMobAdProvider.onDestroy(activity);
    }
    if (interstitialAdProvider != null) {
      interstitialAdProvider.onDestroy(activity);
    }
    if (noOpActionHandler != null) {
      noOpActionHandler.onDestroy(activity);
    }
    if (noOpContentHandler != null) {
      noOpContentHandler.onDestroy(activity);
    }
    if (videoAdProvider != null) {
      videoAdProvider.onDestroy(activity);
    }
    if (popupAdProvider != null) {
      popupAdProvider.onDestroy(activity);
    }
    if (leadBoltAdProvider != null) {
      leadBoltAdProvider.onDestroy(activity);
    }
    if (nativeAdProvider != null) {
      nativeAdProvider.onDestroy(activity);
    }
    if (chartboostAdProvider != null) {
      chartboostAdProvider.onDestroy(activity);
    }
    if (disabledAdProvider != null) {
      disabledAdProvider.onDestroy(activity);
    }
    if (nullAdNetwork != null) {
      nullAdNetwork.onDestroy(activity);
    }
    if (disabledBannerAdProvider != null) {
      disabledBannerAdProvider.onDestroy(activity);
    }
    if (adColonyAdProvider != null) {
      adColonyAdProvider.onDestroy(activity);
    }
    if (vungleAdProvider != null) {
      vungleAdProvider.onDestroy(activity);
    }
    if (disabledPopupAdProvider != null) {
      disabledPopupAdProvider.onDestroy(activity);
    }
  }

  static void releaseAll() {
  }

  public FallbackAdManager() {
    super();
  }
  
  /**
   * Sets the shared index to 0, so the next showNextFallbackNetwork searches from 1.
   */
  @Override
  public final void resetFallbackIndex() {
      currentFallbackIndex = 0;
  }

  /**
   * Does nothing, and leaves the index unchanged, when adHouse is null.
   */
  @Override
  public final void showNextFallbackNetwork(Activity activity, View adHouse) {
    AdPresenter nextProvider = null;
    if (adHouse != null) {
      // The stored index moves forward by one before the search. Example: 0 becomes 1.
      int i = currentFallbackIndex + 1;
      currentFallbackIndex = i;
      while (true) {
        if (i > maxFallbackIndex) {
          break;
        }
        // With isDebug false this holds for every i, so i counts from 1 up to 10, the loop exits,
        // and nextProvider stays null. The only lasting effect is the index increment.
        if (!isDebug || i != -1) {
          i++;
          continue;
        }
        // Reached only when isDebug is true and i equals -1. The LeadBolt provider is created once
        // and reused after that.
        currentFallbackIndex = i;
        if (leadBoltAdProvider == null) {
          leadBoltAdProvider = new LeadBoltAdProvider();
        }
        nextProvider = leadBoltAdProvider;
        break;
      }

      if (nextProvider != null) {
        // Links the chosen presenter back to this manager and marks it visible before its content
        // is filled.
        nextProvider.listener = this;
        nextProvider.visible = true;
      }

      if (nextProvider != null) {
        int layoutId = nextProvider.getLayoutId();
        // If ViewHelper.getView returns a view for the provider's layout id, inflateContent fills
        // it in place, and no new view is added.
        View fallbackView = ViewHelper.getView(adHouse, layoutId);
        if (fallbackView != null) {
          nextProvider.inflateContent(activity, fallbackView);
        }
      }
    }
  }
}
