/*
 * Tests the telemetry client and the service connection its API builds, under Robolectric.
 * requestTelemetry queues a PendingTask whose remote call carries the payload with kind 24, the
 * PRIMARY feature and no auto-resolve. The connection puts the options' api string into its
 * request extras, and it turns a binder into a TelemetryServiceProxy unless the binder already
 * holds a local interface for the connection's descriptor.
 */
package app.telemetry;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.*;
import apicalls.AppPreferences;
import apiclient.ApiSettings;
import featuresets.TelemetryFeatures;
import gmsclient.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.PendingTask;

@RunWith(RobolectricTestRunner.class)
public class TelemetryClientTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void requestTelemetryRunsABestEffortCallLoggingThePayload() {
        TelemetryClient client = new TelemetryClient(context, TelemetryClient.API, new TelemetryOptions("x"), new ApiSettings());
        TelemetryPayload payload = new TelemetryPayload();
        PendingTask task = client.requestTelemetry(payload);
        // The returned task is the same object stored first in the client's task list.
        assertSame(task, client.tasks.get(0));
        assertEquals(2, task.method);
        assertArrayEquals(new Object[] {TelemetryFeatures.PRIMARY}, task.call.features);
        assertFalse(task.call.autoResolve);
        AppPreferences call = (AppPreferences) task.call.remoteCall;
        assertEquals(24, call.kind);
        assertSame(payload, call.arg);
    }

    TelemetryServiceConnection connection(TelemetryOptions options) {
        // The API's k member is cast to the builder that creates the connection from context,
        // looper, settings and options.
        return ((TelemetryClientBuilder) TelemetryClient.API.k)
                .buildClient(context, Looper.getMainLooper(), new ClientSettings(), options, null, null);
    }

    @Test
    public void connectionDescribesTheServiceAndWrapsItsBinder() {
        TelemetryServiceConnection c = connection(new TelemetryOptions("x"));
        assertEquals("x", c.serviceRequestExtras().getString("api"));
        // A null api string gives an empty extras bundle, while null options throw once the extras
        // are asked for.
        assertTrue(connection(new TelemetryOptions(null)).serviceRequestExtras().isEmpty());
        assertThrows(NullPointerException.class, () -> connection(null).serviceRequestExtras());

        // A null binder gives a null interface.
        assertNull(c.createServiceInterface(null));
        Binder binder = new Binder();
        IInterface proxy = c.createServiceInterface(binder);
        assertTrue(proxy instanceof TelemetryServiceProxy);
        assertSame(binder, proxy.asBinder());
        Binder local = new Binder();
        TelemetryServiceProxy own = new TelemetryServiceProxy(local, c.serviceDescriptor(), 1);
        local.attachInterface(own, c.serviceDescriptor());
        // A binder with an interface attached under the connection's descriptor gives back that
        // same object rather than a new proxy.
        assertSame(own, c.createServiceInterface(local));
    }
}
