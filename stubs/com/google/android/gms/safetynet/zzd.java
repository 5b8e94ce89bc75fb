package com.google.android.gms.safetynet;

/** Stand-in for the Play services client library: the data of a SafetyNet call this app doesn't make. */
public class zzd extends EmptyData {
    public static final Creator<zzd> CREATOR = creator(zzd::new, zzd[]::new);
}
