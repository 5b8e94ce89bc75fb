package com.google.android.gms.safetynet;

/** Stand-in for the Play services client library: a threat that a Safe Browsing check found. */
public class SafeBrowsingThreat {
    public static final int TYPE_POTENTIALLY_HARMFUL_APPLICATION = 4;
    public static final int TYPE_SOCIAL_ENGINEERING = 5;

    private final int threatType;

    public SafeBrowsingThreat(int threatType) {
        this.threatType = threatType;
    }

    public int getThreatType() {
        return threatType;
    }
}
