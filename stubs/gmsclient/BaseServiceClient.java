// Stand-in for the Google Play services service-client base class (binds to a service of the
// services app), not available here. Keeps what it was created with; subclasses describe the
// service.
package gmsclient;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apicalls.ConnectedListener;
import apicalls.FailedListener;

import features.ApiFeature;

public abstract class BaseServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ClientSettings settings;
    public final ConnectedListener connectedListener;
    public final FailedListener failedListener;

    public BaseServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectedListener connectedListener, FailedListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
    }

    // Lowest services app version that has the service.
    public abstract int minApkVersion();

    // The service interface over binder, or null when binder is null.
    public abstract IInterface createServiceInterface(IBinder binder);

    // Features the service offers.
    public abstract ApiFeature[] apiFeatures();

    // Extras sent with the request for the service.
    public abstract Bundle serviceRequestExtras();

    public abstract String serviceDescriptor();

    public abstract String startServiceAction();

    public abstract boolean usesDynamicLookup();
}
