/*
 * Service client for the client telemetry service in Google Play services. It gives the base class
 * the interface descriptor, the start action, the minimum services version, the supported features
 * and the request extras. Incoming binders become TelemetryServiceProxy objects, and the options
 * given at construction fill the extras bundle.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectedListener;
import apicalls.FailedListener;

import features.ApiFeature;

import featuresets.TelemetryFeatures;

import gmsclient.BaseServiceClient;
import gmsclient.ClientSettings;
import gmsclient.TelemetryOptions;

public final class TelemetryServiceConnection extends BaseServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceConnection(Context context, Looper looper, ClientSettings callbacks, TelemetryOptions options, ConnectedListener connectListener, FailedListener failListener) {
        super(context, looper, 270, callbacks, connectListener, failListener);

        this.options = options;
    }

    @Override
    public final int minApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields null. An in-process binder's local interface is reused if it is
        // already a TelemetryServiceProxy; otherwise the binder is wrapped in a new proxy.
        if (binder == null) {
            return null;
        } else {
            // Must equal the string returned by serviceDescriptor, because it is used both for the
            // local lookup and as the proxy's descriptor.
            String target = "com.google.android.gms.common.internal.service.IClientTelemetryService";

            IInterface local = binder.queryLocalInterface(target);

            if (local instanceof TelemetryServiceProxy) {
                return (TelemetryServiceProxy) local;
            } else {
                return new TelemetryServiceProxy(binder, target, 1);
            }
        }
    }

    @Override
    public final ApiFeature[] apiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final Bundle serviceRequestExtras() {
        Bundle result;
        {
            TelemetryOptions local = this.options;

            {
                // Fails with NullPointerException when no options were given. The api key is added
                // only when apiName is non-null, so the bundle may be empty.
                local.getClass();

                result = new Bundle();

                {
                    String value = local.apiName;

                    if (value != null) {
                        result.putString("api", value);
                    }
                }
            }
        }

        return result;
    }

    @Override
    public final String serviceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String startServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesDynamicLookup() {
        return true;
    }
}
