/*
 * Binder proxy for the telemetry service, built by TelemetryServiceConnection from the remote
 * binder and descriptor.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.T4;

public final class TelemetryServiceProxy extends T4 {
    public TelemetryServiceProxy(IBinder remote, String descriptor, int lockValue) {
        super(remote, descriptor, lockValue);
    }
}
