/*
 * Application subclass that sets up the crash-reporting library with the application context each
 * time the process starts, before any activity runs.
 */
package com.velrirex.lab.security.secureqrcodescanner;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

public class AppStub extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        //Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
