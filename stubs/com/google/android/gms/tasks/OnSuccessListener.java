package com.google.android.gms.tasks;

/** Stand-in for the Play services tasks library. */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
