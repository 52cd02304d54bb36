/*
 * Holds a capture frame rate and a temporal layer count as an ExoPlayer metadata entry, with value
 * equality and Parcelable support. The Parcel constructor and writeToParcel must handle the fields
 * in the same order, or a round trip swaps or corrupts them.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public final class FrameRateEntry implements com.google.android.exoplayer2.metadata.Metadata.Entry {
  public final float captureFrameRate;
  public final int svcTemporalLayerCount;

  public FrameRateEntry(float captureFrameRate, int svcTemporalLayerCount) {
    this.captureFrameRate = captureFrameRate;
    this.svcTemporalLayerCount = svcTemporalLayerCount;
  }

  /**
   * Reads the float first, then the int, matching writeToParcel exactly.
   */
  public FrameRateEntry(Parcel in) {
    this.captureFrameRate = in.readFloat();
    this.svcTemporalLayerCount = in.readInt();
  }

  @Override
  public int describeContents() {
    // Zero, because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || FrameRateEntry.class != obj.getClass()) {
      return false;
    }
    FrameRateEntry other = (FrameRateEntry) obj;
    // Floats are compared with ==, so entries match only on exactly the same stored rate.
    return captureFrameRate == other.captureFrameRate
        && svcTemporalLayerCount == other.svcTemporalLayerCount;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Float.valueOf(captureFrameRate).hashCode();
    result = 31 * result + svcTemporalLayerCount;
    return result;
  }

  @Override
  public String toString() {
    return "smta: captureFrameRate="
        + captureFrameRate
        + ", svcTemporalLayerCount="
        + svcTemporalLayerCount;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeFloat(captureFrameRate);
    dest.writeInt(svcTemporalLayerCount);
  }

  /**
   * Parcelable requires this field; Android calls it to rebuild entries through the Parcel
   * constructor.
   */
  public static final Parcelable.Creator<FrameRateEntry> CREATOR =
      new Parcelable.Creator<FrameRateEntry>() {
        @Override
        public FrameRateEntry createFromParcel(Parcel in) {
          return new FrameRateEntry(in);
        }

        @Override
        public FrameRateEntry[] newArray(int size) {
          return new FrameRateEntry[size];
        }
      };
}
