/*
 * A Parcelable creator that rebuilds SlidingPanel saved state from a parcel and makes typed arrays
 * of that state.
 */
package com.mivorio.dev345680.app513503;

import android.os.Parcel;
import android.os.Parcelable;

final class SlidingPanelSavedStateCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new SlidingPanel.SavedState(parcel, 
      (byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    // The array elements are null until they are filled.
    return new SlidingPanel.SavedState[size];
  }
}
