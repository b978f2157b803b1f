/*
 * Parcelable creator that reads nothing from the parcel and always returns a new AudioItem.
 */
package com.mivorio.dev345680.app513503;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    return new AudioItem((byte) 0);
  }

  @Override
  public final Object[] newArray(int size) {
    return new AudioItem[size];
  }
}
