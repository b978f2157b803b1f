/*
 * A FrameLayout that animates itself down by its own height over 300 ms and becomes GONE once the
 * animation ends. Only one fact, whether it was VISIBLE, goes into the saved state. It is written
 * after the superclass state and read back in the same order. On restore the panel is set straight
 * to VISIBLE or GONE, with no animation.
 */
package com.mivorio.dev345680.app513503;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel that slides down out of sight and is GONE afterwards; whether it is shown survives
 * save and restore.
 */
public final class SlidingPanel extends FrameLayout {

  public SlidingPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public final void slideOut() {
    // Relative to self, y goes from 0 to 1.0, so a 100-pixel-tall panel moves 100 pixels down; x
    // stays at 0.
    TranslateAnimation animation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1.0f);
    animation.setDuration(300);
    // Visibility changes only when the animation ends, through this listener; until then the panel
    // stays VISIBLE, and the animation does not keep the moved position.
    animation.setAnimationListener(new PanelHideOnAnimationEnd(this));
    startAnimation(animation);
  }

  @Override
  protected final Parcelable onSaveInstanceState() {
    SavedState state = new SavedState(super.onSaveInstanceState());
    // INVISIBLE counts as not shown too, so it comes back as GONE.
    state.shown = getVisibility() == VISIBLE;
    return state;
  }

  @Override
  protected final void onRestoreInstanceState(Parcelable state) {
    // Assumes the state came from onSaveInstanceState above; any other Parcelable throws
    // ClassCastException.
    SavedState savedState = (SavedState) state;
    super.onRestoreInstanceState(savedState.getSuperState());
    setVisibility(savedState.shown ? VISIBLE : GONE);
  }

  static final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator CREATOR = new SlidingPanelSavedStateCreator();
    boolean shown;

    SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      // Must read in the order writeToParcel writes: superclass state first, then this int; 1
      // means shown, anything else not.
      shown = in.readInt() == 1;
    }

    /**
     * Package-level entry to the private constructor; the extra byte only tells the two signatures
     * apart.
     */
    SavedState(Parcel in, byte ignored) {
      this(in);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      out.writeInt(shown ? 1 : 0);
    }
  }
}
