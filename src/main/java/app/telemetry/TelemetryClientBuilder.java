package app.telemetry;

import android.content.Context;
import android.os.Looper;

import apicalls.ConnectedListener;
import apicalls.FailedListener;

import gmsclient.ClientSettings;
import gmsclient.TelemetryOptions;

/**
 * Builds the service client of TelemetryClient.API. kind 0 is the only kind: the client-telemetry
 * service connection.
 */
public final class TelemetryClientBuilder {
    public final int kind;

    public TelemetryClientBuilder(int kind) {
        this.kind = kind;
    }

    public final TelemetryServiceConnection buildClient(Context context, Looper looper, ClientSettings settings, TelemetryOptions options, ConnectedListener connectListener, FailedListener failListener) {
        return new TelemetryServiceConnection(context, looper, settings, options, connectListener, failListener);
    }
}
