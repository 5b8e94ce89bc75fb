/*
 * Robolectric tests of DetailActivity, the screen that shows a scanned text with a Safe Browsing
 * verdict icon and go, copy and rescan actions. installPlayServices registers the Play services
 * package and answers binds of the SafetyNet action with the given service. open builds the screen
 * from the result extra and drains the main looper until the icon is drawn. verdict and go then
 * read the icon's resource id and the go button's visibility. Within a test, opens after
 * installPlayServices see the service.
 */
package com.velrirex.lab.security.secureqrcodescanner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.safetynet.service.SafetyNetServiceStandIn;
import com.velrirex.lab.security.secureqrcodescanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Used both to register the bind answer and, in aServiceThatCantBeBoundGivesHelp, to make the
     * action unbindable.
     */
    static final String SAFETYNET = "com.google.android.gms.safetynet.service.START";

    /** Installs Play services as the device would hold them; a null service is one that gives no binder. */
    public static void installPlayServices(SafetyNetServiceStandIn service) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        // The intent carries the Play services package as well as the action, so only a bind aimed
        // at that package matches and gets this component and service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(SAFETYNET).setPackage(gms.packageName),
                new ComponentName(gms.packageName, "SafetyNetService"), service);
    }

    public static SafetyNetServiceStandIn knowingMalwareTest() {
        // Only the host malware.test is listed, so a URL on it should get the error shield and
        // example.com the ok shield.
        return new SafetyNetServiceStandIn(Collections.singletonList(Pair.create("malware.test", 5)));
    }

    /** Opens the detail screen of the text and waits for its verdict icon. */
    static DetailActivity open(String text) throws InterruptedException {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent().putExtra("com.velrirex.security.EXTRA_RESULT_NAME", text)).setup().get();
        ImageView icon = detail.findViewById(R.id.icon_result_iv);
        // Polls at most 500 times, 10 ms apart, for about 5 s. It ends as soon as a drawable is
        // set and shown; if that never happens the loop just runs out.
        for (int i = 0; i < 500 && (icon.getDrawable() == null || icon.getVisibility() != View.VISIBLE); i++) {
            // The sleep gives work off the main thread time to post its result before the looper
            // is drained again.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ((TextView) detail.findViewById(R.id.scan_result_tv)).getText().toString());
        return detail;
    }

    static int verdict(DetailActivity detail) {
        // getCreatedFromResId gives the drawable resource the icon was set from, so the tests
        // compare it with R.drawable ids.
        return shadowOf(((ImageView) detail.findViewById(R.id.icon_result_iv)).getDrawable()).getCreatedFromResId();
    }

    static int go(DetailActivity detail) {
        return detail.findViewById(R.id.oper_go).getVisibility();
    }

    @Test
    public void theSafeBrowsingVerdictIsShown() throws Exception {
        // No Play services package is installed yet, so the screen can give no verdict: help icon,
        // go hidden.
        DetailActivity withoutPlayServices = open("http://example.com/");
        assertEquals(R.drawable.help, verdict(withoutPlayServices));
        assertEquals(View.GONE, go(withoutPlayServices));

        installPlayServices(knowingMalwareTest());
        DetailActivity safe = open("http://example.com/");
        assertEquals(R.drawable.shield_ok_icon, verdict(safe));
        assertEquals(View.VISIBLE, go(safe));

        // Same service as above; only the host differs, turning the verdict to error and hiding
        // go.
        DetailActivity malware = open("http://malware.test/page");
        assertEquals(R.drawable.shield_error_icon, verdict(malware));
        assertEquals(View.GONE, go(malware));
    }

    @Test
    public void aServiceThatCantBeBoundGivesHelp() throws Exception {
        installPlayServices(null);
        assertEquals(R.drawable.help, verdict(open("http://example.com/")));

        // From here bindService for the action returns false, a second way of failing that must
        // also end in help.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(SAFETYNET);
        assertEquals(R.drawable.help, verdict(open("http://example.com/")));
    }

    @Test
    public void eachActionFinishesTheScreen() throws Exception {
        installPlayServices(knowingMalwareTest());
        // For a web link, go starts ACTION_VIEW with the URL as data, then finishes.
        DetailActivity link = open("https://example.com/a");
        link.findViewById(R.id.oper_go).performClick();
        Intent view = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/a"), view.getData());
        assertTrue(link.isFinishing());

        // A weixin.qq.com link instead starts the WeChat launcher component directly, and go is
        // labelled go_to_wechat.
        DetailActivity wechat = open("http://weixin.qq.com/r/abc");
        TextView go = wechat.findViewById(R.id.oper_go);
        go.performClick();
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"),
                shadowOf(wechat).getNextStartedActivity().getComponent());
        assertEquals(wechat.getString(R.string.go_to_wechat), go.getText().toString());
        assertTrue(wechat.isFinishing());

        // Plain text: go starts nothing, yet the screen still finishes.
        DetailActivity text = open("hello scanner");
        text.findViewById(R.id.oper_go).performClick();
        assertNull(shadowOf(text).getNextStartedActivity());
        assertTrue(text.isFinishing());

        // Copy puts the text on the clipboard and toasts the confirmation before finishing.
        DetailActivity copy = open("hello scanner");
        copy.findViewById(R.id.oper_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) copy.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello scanner", clipboard.getText().toString());
        assertEquals("Copied to clipboard successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(copy.isFinishing());

        DetailActivity rescan = open("hello scanner");
        rescan.findViewById(R.id.oper_rescan).performClick();
        // Rescan returns to QRScanActivity.
        assertEquals(QRScanActivity.class.getName(), shadowOf(rescan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rescan.isFinishing());
    }
}
