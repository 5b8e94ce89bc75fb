/*
 * Listens for one custom broadcast action and hands the string extra it carries to
 * ResultHandleService, which opens the detail screen. Other actions are ignored, and any failure
 * is only logged.
 */
package com.velrirex.lab.security.secureqrcodescanner.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velrirex.lab.security.secureqrcodescanner.service.ResultHandleService;

/**
 * This is a broadcast receiver dealing with CustomBroadcast(com.velrirex.lab.security.secureqrcodescanner.SECURIY_LAUNCHER)
 * On the method onReceive():
 *         The scanned result from the broadcast extras is handed to ResultHandleService.
 */
public class ForegroundAppReceiver extends BroadcastReceiver {

    private static final String logTag = ForegroundAppReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i(logTag,"on Receive...");
        try {
            String action = intent.getAction();
            // A null action throws here and lands in the catch below. Missing extras on the next
            // line end the same way.
            if (action.equals("com.velrirex.lab.security.secureqrcodescanner.SECURIY_LAUNCHER")){
                String targetURL = intent.getExtras().getString("com.velrirex.security.EXTRA_RESULT_NAME");
                Log.i(logTag, targetURL);
                // A missing extra ends handling quietly, and no service is started.
                if (targetURL != null){
                    ResultHandleService.startResultService(context, targetURL, false);
                }
            }

        }catch (Exception e){
            // Every exception is swallowed, so onReceive returns normally without starting the
            // service.
            Log.e(logTag,"Error happened, msg:"+e.getMessage());
        }

    }
}
