/*
 * Tests three things under Robolectric: parsing of Safe Browsing results, the argument checks of
 * SafetyNetApiImpl.lookupUri, and the API key fallback of a client lookup. The parsing test builds
 * results directly from metadata strings, while the lookup tests run queued work by idling the
 * main looper.
 */
package com.google.android.gms.internal.safetynet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafeBrowsingData;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;
import com.velrirex.lab.security.secureqrcodescanner.activity.DetailActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class SafetyNetApiImplTest {
    private static final Status OK = new Status(CommonStatusCodes.SUCCESS);

    /**
     * Wraps json as the metadata of a successful result and returns the threat types it yields, in
     * order.
     */
    private static int[] threats(String json) {
        return new SafetyNetApiImpl.SafeBrowsingResultImpl(OK, new SafeBrowsingData(json, 0, null)).getDetectedThreats().stream().mapToInt(threat -> threat.getThreatType()).toArray();
    }

    @Test
    public void theResultReadsTheMatchesItCanParse() {
        assertEquals(5, threats("{\"matches\":[{\"threat_type\":\"5\"}]}")[0]);
        // Of the three matches, "x" fails to parse as a number and the second has no threat_type,
        // so only 4 remains.
        assertEquals(1, threats("{\"matches\":[{\"threat_type\":\"x\"},{\"other\":1},{\"threat_type\":\"4\"}]}").length);
        assertEquals(0, threats("{}").length);
        // Text that is not JSON ends in an empty list, as does JSON without a matches array. Null
        // metadata returns the empty list before any parsing.
        assertEquals(0, threats("not json").length);
        assertEquals(0, threats(null).length);
        assertEquals(CommonStatusCodes.INTERNAL_ERROR, new SafetyNetApiImpl.SafeBrowsingResultImpl(OK, null).getStatus().getStatusCode());
    }

    @Test
    public void aLookupNeedsThreatTypesAndAUri() {
        com.google.android.gms.common.api.GoogleApiClient client = new com.google.android.gms.common.api.GoogleApiClient();
        // Passing no threat types gives an empty varargs array, which is rejected before the uri
        // is checked.
        assertThrows(IllegalArgumentException.class, () -> SafetyNetApiImpl.lookupUri(client, "http://example.com/", 0, "key"));
        assertThrows(IllegalArgumentException.class, () -> SafetyNetApiImpl.lookupUri(client, "", 0, "key", 5));
    }

    /**
     * Idles the main looper a fixed 100 times so that queued work and its follow-ups can finish.
     * It then throws ExecutionException for an unsuccessful task and otherwise returns the task's
     * result.
     */
    private static <T> T await(Task<T> task) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    @Test
    public void aMissingApiKeyIsTakenFromTheManifestElseTheLookupFails() throws Exception {
        DetailActivityTest.installPlayServices(DetailActivityTest.knowingMalwareTest());
        Application app = RuntimeEnvironment.getApplication();
        // No key is passed and the manifest has none yet, so the lookup is expected to fail with
        // an ApiException.
        Task<SafetyNetApi.SafeBrowsingResponse> noKey = SafetyNet.getClient(app).lookupUri("http://malware.test/", null, 5);
        ExecutionException failed = assertThrows(ExecutionException.class, () -> await(noKey));
        assertTrue(failed.getCause() instanceof ApiException);

        Bundle metaData = new Bundle();
        metaData.putString("com.google.android.safetynet.API_KEY", "manifest-key");
        // Writes the key into the package meta-data held by Robolectric, where a manifest lookup
        // reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals(1, await(SafetyNet.getClient(app).lookupUri("http://malware.test/", null, 5)).getDetectedThreats().size());
    }
}
