package com.google.android.gms.internal.safetynet;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Utils to help with Parcel Marshalling.
 */
public class Codecs {
  private Codecs() {}

  private static final ClassLoader CLASS_LOADER = Codecs.class.getClassLoader();

  /**
   * Reads some variant of type {@code T} from a {@link Parcel}, accounting for the
   * possibility that that field may be null.
   * @param in The Parcel containing the {@code T}.
   * @param <T> The Java type of the object to be returned.
   * @return An instance of {@code T}, or null.
   */
  public static <T extends Parcelable> T createParcelable(Parcel in, Parcelable.Creator<T> creator) {
    return in.readInt() == 0 ? null : creator.createFromParcel(in);
  }

  /**
   * Writes the binder of the specified interface, or null, to the parcel.
   * @param out the parcel to write to.
   * @param objectToWrite the interface whose binder is written.
   */
  public static void writeStrongBinder(Parcel out, IInterface objectToWrite) {
    out.writeStrongBinder((objectToWrite == null) ? null : objectToWrite.asBinder());
  }

  // A boolean is stored as a non-zero int
  public static boolean createBoolean(Parcel in) {
    return in.readInt() != 0;
  }
}
