/*
 * Shows a scanned text, checks it with a Safe Browsing lookup in a background task, and offers
 * open, copy and rescan actions. onCreate binds the views, then loadResult reads the text from the
 * launching intent, shows it and starts SafeBrowsingTask. The task first checks Play services,
 * then initialises Safe Browsing and registers lookup listeners. The verdict comes back as a
 * drawable id through publishProgress, and the open button is shown only when no threat is found.
 * Each button runs one action and then finishes the activity.
 */
package com.velrirex.lab.security.secureqrcodescanner.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velrirex.lab.security.secureqrcodescanner.R;
import com.velrirex.lab.security.secureqrcodescanner.playservices.PlayServicesCheck;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafeBrowsingThreat;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Tasks;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {

    private final String logTag = DetailActivity.class.getSimpleName();

    // API key for Safe Browsing
    private final String apiKey = "YOUR_SAFE_BROWSING_API_KEY";
    /**
     * Created and started once per onCreate, in loadResult.
     */
    private SafeBrowsingTask safeBrowsingTask;

    /**
     * Application context, used for toasts, the rescan intent and the task's Play services and
     * SafetyNet calls; it is set in onCreate before bindViews and loadResult, which depend on it.
     */
    private Context appContext;

    private ImageView iconView;
    private TextView scanResultView;
    private TextView goButton;
    private TextView copyButton;
    private TextView rescanButton;

    // Result as text, presenting at view
    private String resultText;

    /**
     * Hands the URI to whichever app handles ACTION_VIEW; the NEW_TASK and RESET_TASK_IF_NEEDED
     * flags start that app in a separate task instead of on top of this one.
     */
    private void openUri(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }

    /**
     * Must run before loadResult and the Safe Browsing task, because both write to these views.
     * The go button and the verdict icon start hidden: go appears only after a threat-free lookup,
     * and the icon appears when the task finishes.
     */
    private void bindViews(){
        scanResultView = findViewById(R.id.scan_result_tv);
        scanResultView.setMovementMethod(ScrollingMovementMethod.getInstance());
        iconView = findViewById(R.id.icon_result_iv);
        goButton = findViewById(R.id.oper_go);
        copyButton = findViewById(R.id.oper_copy);
        rescanButton = findViewById(R.id.oper_rescan);

        goButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        rescanButton.setOnClickListener(this);

        goButton.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
    }

    private void loadResult(){
        Intent resultActivityIntent = getIntent();
        // The extra key is the same string QRScanActivity puts on its scan broadcast; a missing
        // extra leaves resultText null, which is still shown and passed to the task.
        resultText = resultActivityIntent.getStringExtra("com.velrirex.security.EXTRA_RESULT_NAME");
        scanResultView.setText(resultText);

        safeBrowsingTask = new SafeBrowsingTask(appContext, this);
        // The text is passed in a one-element String[], so doInBackground can cast its Object[]
        // back to String[] and read params[0].
        safeBrowsingTask.execute(new String[]{resultText});
    }

    /**
     * Opens the result if it is an http(s) link; WeChat links are opened in the WeChat app.
     */
    private void openResultUrl(){
        if( resultText != null && resultText.toLowerCase().startsWith("http")){
            Uri uri = Uri.parse(resultText);

            // Links that contain this host go to the explicit launcher component in jumpToWechat
            // instead of a browser; if a step here throws, the link is opened with openUri as
            // usual.
            if(resultText.toLowerCase().contains("weixin.qq.com")){
                try{
                    Toast.makeText(appContext, "Jumping to wechat now", Toast.LENGTH_SHORT).show();
                    jumpToWechat();
                    goButton.setText(getString(R.string.go_to_wechat));
                } catch (Exception e){
                    Log.e(logTag, "jump to wechat failed！");
                    openUri(uri);
                }
            }else {
                openUri(uri);
            }
        }
    }

    /**
     * Starts one named activity of another package by its explicit component. Any failure, such as
     * that package not being installed, is logged and handled here.
     */
    private void jumpToWechat(){
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);

        }catch (Exception e) {
            Log.e(logTag, "jump to wechat failed！");
        }
    }

    /**
     * Puts the full scanned text on the clipboard, whether or not it is a link.
     */
    private void copyResult() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(resultText);
        Toast.makeText(this, "Copied to clipboard successfully.", Toast.LENGTH_LONG).show();
    }

    /**
     * Opens a new scanner screen; onClick then finishes this activity, so the detail screen is not
     * left behind it.
     */
    private void rescan(){
        Intent intent = new Intent();
        intent.setClass(appContext, QRScanActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Each of the three actions ends with finish(), so the detail screen closes after any one
        // of them; other view ids do nothing.
        switch (view.getId()){
            case R.id.oper_rescan:
                rescan();
                finish();
                break;
            case R.id.oper_copy:
                copyResult();
                finish();
                break;
            case R.id.oper_go:
               openResultUrl();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        appContext = getApplicationContext();

        bindViews();
        loadResult();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Checks the scanned result with Safe Browsing and shows the verdict icon
    private class SafeBrowsingTask extends AsyncTask{

        /**
         * context is the application context from loadResult; activity is this DetailActivity,
         * which hosts the Play services error dialog and scopes the lookup listeners.
         */
        private Context context;
        private Activity activity;

        /**
         * Stays false if the Play services check throws, and checkUrl then publishes the help
         * icon.
         */
        private boolean gmsSupported = false;

        public SafeBrowsingTask(Context context, Activity activity){
            this.context = context;
            this.activity = activity;
        }

        /**
         * Looks up the URL with the Safe Browsing API.
         */
        private void lookupUrl(final String url){
            // The two trailing arguments are the threat types the lookup asks about. Both listeners are
            // bound to the activity, so they are removed when it stops.
            SafetyNet.getClient(context)
                    .lookupUri(url, apiKey, SafeBrowsingThreat.TYPE_POTENTIALLY_HARMFUL_APPLICATION,
                            SafeBrowsingThreat.TYPE_SOCIAL_ENGINEERING)
                    .addOnSuccessListener(activity, new OnSuccessListener<SafetyNetApi.SafeBrowsingResponse>() {
                        @Override
                        public void onSuccess(SafetyNetApi.SafeBrowsingResponse response) {
                            // An empty getDetectedThreats() shows the ok icon and reveals go; otherwise
                            // the error icon shows and go stays hidden.
                            if (response.getDetectedThreats().isEmpty()) {
                                Log.i(logTag, "No threats found");
                                publishProgress(new Integer[]{R.drawable.shield_ok_icon});
                                // The listener is registered with the activity, so it runs on the
                                // main thread, which is why it can change the button's visibility
                                // directly.
                                goButton.setVisibility(View.VISIBLE);
                            } else {
                                // Threats found!
                                Log.i(logTag, "Threats found!");
                                 publishProgress(new Integer[]{R.drawable.shield_error_icon});
                            }
                        }
                    })
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // An ApiException carries a status code, which is logged by its
                            // readable name; any other failure logs its message. In both cases the
                            // help icon is shown in place of a verdict.
                            if (e instanceof ApiException) {
                                ApiException apiException = (ApiException) e;
                                Log.d(logTag, "Error: " + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                            } else {
                                Log.d(logTag, "Error: " + e.getMessage());
                            }
                            publishProgress(new Integer[]{R.drawable.help});
                        }
                    });
        }

        /**
         * Runs on the worker thread, called from doInBackground. Without Play services it
         * publishes the help icon at once. With them it initialises Safe Browsing and calls
         * lookupUrl, which only registers listeners and returns, so null comes back before the
         * verdict and the listeners set the icon image later.
         */
        protected String checkUrl(String... params){
            // Check if google play service is supported or not.
            try {
                gmsSupported = PlayServicesCheck.checkPlayServices(context, activity);
            }catch (Exception e){
                Log.e(logTag, "check gfs supported error!");
            }

            if(gmsSupported){
                try {
                    gmsSupported = PlayServicesCheck.checkPlayServices(context, activity);

                    // Blocks this worker thread until initSafeBrowsing() completes; if it fails or
                    // throws, the lookup is skipped and no icon is published.
                    Tasks.await(SafetyNet.getClient(context).initSafeBrowsing());

                    lookupUrl(params[0]);
                }catch (Exception e){
                    Log.e(logTag, "init safe browsing to get client failed");
                }
            }else {
                publishProgress(new Integer[]{R.drawable.help});
            }
            return null;
        }

        /**
         * Runs on the main thread from onPostExecute. It only makes visible the icon that
         * bindViews hid; the image itself comes from updateIcon.
         */
        protected void showResult(String uri){
            super.onPostExecute(uri);

            iconView.setVisibility(View.VISIBLE);
         }

        /**
         * Every publishProgress call in this task passes a one-element Integer[] holding a
         * drawable id, so only resId[0] is read.
         */
        protected void updateIcon(Integer... resId){
            super.onProgressUpdate(resId);
            iconView.setImageResource(resId[0]);
        }

        /**
         * The raw AsyncTask passes on the array that execute received, and loadResult passed a
         * String[], so the cast holds.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            return checkUrl((String[])params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showResult((String)result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Every publishProgress call passes an Integer[], so this cast holds as well.
         */
        @Override
        protected void onProgressUpdate(Object[] values) {
            updateIcon((Integer[])values);
        }
    }
}
