package com.google.android.gms.safetynet;

/** Stand-in for the Play services client library: a threat that a Safe Browsing check found. */
public class a {
    private final int a;

    public a(int threatType) {
        this.a = threatType;
    }

    public int a() {
        return a;
    }
}
