package com.lanmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request made as FingerprintUtils makes it ends in an SDK error thrown from fetch: the SDK's
 * encoded member names can't be resolved here, so building its components fails and the SDK wraps
 * that as its internal UnknownError.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintClientTest {

    @Test
    public void fetchThrowsTheSdksError() {
        Configuration.Region region = Configuration.Region.US;
        FingerprintSource source = new FingerprintClient(RuntimeEnvironment.getApplication())
                .createRequest(new Configuration("key", region, region.getEndpointUrl(), Collections.emptyList()));

        FingerprintException e = assertThrows(FingerprintException.class, () ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> source.fetch(continuation)));

        assertTrue(e.getError() instanceof UnknownError);
        assertTrue(e.getError().getException() != null);
        assertEquals("Unknown", e.getEventId());
    }
}
