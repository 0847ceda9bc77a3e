package com.lanmelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;

import com.zalmeza.android.fpjs_pro_internal.SensorValueListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;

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

    /** A sensor reading is in the list before the latch releases the thread that waits to read it. */
    @Test
    public void sensorReadingIsAddedBeforeTheWaiterIsReleased() {
        CountDownLatch latch = new CountDownLatch(1);
        long[] countAtAdd = {-1};
        LinkedList<List<Float>> values = new LinkedList<List<Float>>() {
            @Override
            public boolean add(List<Float> reading) {
                countAtAdd[0] = latch.getCount();
                return super.add(reading);
            }
        };
        new SensorValueListener(latch, values).onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(Shadow.newInstanceOf(Sensor.class)).setValues(new float[] {1f, 2f, 3f}).build());

        assertEquals(1, countAtAdd[0]);
        assertEquals(0, latch.getCount());
        assertEquals(List.of(1f, 2f, 3f), values.getFirst());
    }
}
