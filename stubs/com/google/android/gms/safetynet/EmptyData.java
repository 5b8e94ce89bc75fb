package com.google.android.gms.safetynet;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

/** Stand-in for the Play services client library: the base of the data of SafetyNet calls this app doesn't make; it carries nothing. */
abstract class EmptyData implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    static <T extends EmptyData> Parcelable.Creator<T> creator(final Supplier<T> make, final IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                return make.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
