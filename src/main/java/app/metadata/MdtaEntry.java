/*
 * Holds one keyed metadata item as an ExoPlayer metadata entry: a string key, raw bytes, a locale
 * index and a type code. Equality covers all four fields and compares the bytes by content. The
 * Parcel constructor mirrors writeToParcel field for field, so an entry survives being parcelled.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaEntry implements com.google.android.exoplayer2.metadata.Metadata.Entry {
  public final String key;
  public final byte[] value;
  public final int localeIndex;
  public final int wellKnownType;

  public MdtaEntry(String key, byte[] value, int localeIndex, int wellKnownType) {
    this.key = key;
    // The array is kept by reference, so changing it afterwards changes this entry's equality and
    // hash.
    this.value = value;
    this.localeIndex = localeIndex;
    this.wellKnownType = wellKnownType;
  }

  public MdtaEntry(Parcel in) {
    this.key = in.readString();
    // createByteArray reads back the array that writeByteArray wrote, including a null one.
    this.value = in.createByteArray();
    this.localeIndex = in.readInt();
    this.wellKnownType = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || MdtaEntry.class != obj.getClass()) {
      return false;
    }
    MdtaEntry other = (MdtaEntry) obj;
    return key.equals(other.key)
        && Arrays.equals(value, other.value)
        && localeIndex == other.localeIndex
        && wellKnownType == other.wellKnownType;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + key.hashCode();
    // Arrays.hashCode hashes the contents, which keeps it consistent with Arrays.equals in equals.
    result = 31 * result + Arrays.hashCode(value);
    result = 31 * result + localeIndex;
    result = 31 * result + wellKnownType;
    return result;
  }

  @Override
  public String toString() {
    // Only the key is printed; the byte payload is left out.
    return "mdta: key=" + key;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(key);
    dest.writeByteArray(value);
    dest.writeInt(localeIndex);
    dest.writeInt(wellKnownType);
  }

  public static final Parcelable.Creator<MdtaEntry> CREATOR =
      new Parcelable.Creator<MdtaEntry>() {
        @Override
        public MdtaEntry createFromParcel(Parcel in) {
          return new MdtaEntry(in);
        }

        @Override
        public MdtaEntry[] newArray(int size) {
          return new MdtaEntry[size];
        }
      };
}
