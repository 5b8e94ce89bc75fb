/*
 * Declares an empty final class in this package with no members.
 */
package com.google.android.gms.internal.safetynet;

public final class o {}
