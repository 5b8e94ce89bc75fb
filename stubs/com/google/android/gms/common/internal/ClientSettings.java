package com.google.android.gms.common.internal;

/** Stand-in for the Play services client library: a service client's settings; this app sets none. */
public final class ClientSettings {
}
