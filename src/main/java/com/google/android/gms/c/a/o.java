package com.google.android.gms.c.a;

public final class o {}
