/*
 * A Parcelable with no fields, so writing it puts nothing into the parcel. Its package-private
 * byte constructor lets code in this package make instances even though the no-argument
 * constructor is private.
 */
package com.mivorio.dev345680.app513503;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An audio item; it holds nothing, so its parcel is empty.
 */
public final class AudioItem implements Parcelable {
  public static final Parcelable.Creator CREATOR = new AudioItemCreator();

  private AudioItem() {
  }

  AudioItem(byte ignored) {
    this();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
  }
}
