/*
 * Turns a result string into a launch of DetailActivity. The static helper puts the string into an
 * intent that starts this service, and onCreate caches the application context. onStartCommand
 * then copies the same extra into a new-task activity intent and stops itself for that start. The
 * service is only started, never bound.
 */
package com.velrirex.lab.security.secureqrcodescanner.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.velrirex.lab.security.secureqrcodescanner.activity.DetailActivity;

/**
 * This is a Service started by ForegroundAppReceiver
 *     Starts our Security DetailActivity with the scanned result
 */
public class ResultHandleService extends Service implements View.OnClickListener {

    private static final String logTag = ResultHandleService.class.getSimpleName();

    private WindowManager windowManager;
    private View overlayView;

    private Context appContext;

    /* static helper to start this service */
    public static boolean startResultService(Context ctx, String result, boolean isUnderBG) {
        boolean ret = false ;

        if ( ( ctx != null ) && ( result != null ) ) {

            Intent intent = new Intent(ctx, ResultHandleService.class) ;

            /* provide all necessary data for the cmd */
            intent.putExtra( "com.velrirex.security.EXTRA_RESULT_NAME", result ) ;

            ctx.startService( intent ) ;

            Log.w( logTag, "service start!" ) ;

            ret = true ;
        }

        return ret ;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses any bind request.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w( logTag, "---in onCreate---" ) ;

        // onCreate runs before the first onStartCommand, so appContext is set before it is used to
        // start the activity.
        appContext = this.getApplicationContext();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Log.w(logTag, "---in onStartCommand---");
            String targetURL = intent.getStringExtra("com.velrirex.security.EXTRA_RESULT_NAME");

            Intent dialogIntent = new Intent();
            dialogIntent.putExtra("com.velrirex.security.EXTRA_RESULT_NAME", targetURL);
            dialogIntent.setClass(appContext, DetailActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
            // context, which has no task of its own.
            dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            appContext.startActivity(dialogIntent);
        }
        // stopSelf(startId) stops the service only if no later start request has arrived in the
        // meantime.
        stopSelf(startId);

        // If the process dies before stopSelf, the system restarts the service and delivers the
        // intent again.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if ( overlayView != null )  {
            windowManager.removeView(overlayView);
        }

    }

}
