/*
 * Tests the path from the scan broadcast to the detail screen. A broadcast without the result
 * extra starts no service. One with the extra starts ResultHandleService, which, when run with
 * that same intent, starts DetailActivity, whose screen shows the text.
 */
package com.velrirex.lab.security.secureqrcodescanner.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velrirex.lab.security.secureqrcodescanner.R;
import com.velrirex.lab.security.secureqrcodescanner.activity.DetailActivity;
import com.velrirex.lab.security.secureqrcodescanner.service.ResultHandleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundAppReceiverTest {
    private static final String ACTION = "com.velrirex.lab.security.secureqrcodescanner.SECURIY_LAUNCHER";
    private static final String EXTRA = "com.velrirex.security.EXTRA_RESULT_NAME";

    @Test
    public void theScanBroadcastOpensTheDetailScreenThroughTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage confines delivery to this app's receivers. The looper is drained because the
        // broadcast is delivered on the main thread.
        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // No extra, no service started.
        assertNull(shadowOf(app).getNextStartedService());

        app.sendBroadcast(new Intent(ACTION).setPackage(app.getPackageName()).putExtra(EXTRA, "https://example.com/a"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ResultHandleService.class.getName(), service.getComponent().getClassName());

        // Robolectric only records a started service, so the test runs it by hand with the
        // captured intent, start id 1.
        Robolectric.buildService(ResultHandleService.class, service).create().startCommand(0, 1);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // Building the screen from the captured intent checks that the extra reaches it unchanged.
        DetailActivity screen = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertEquals("https://example.com/a", ((TextView) screen.findViewById(R.id.scan_result_tv)).getText().toString());
    }
}
