package com.google.android.gms.safetynet;

/** Stand-in for the Play services client library: the data of a SafetyNet call this app doesn't make. */
public class zza extends EmptyData {
    public static final Creator<zza> CREATOR = creator(zza::new, zza[]::new);
}
