/*
 * API client that sends a telemetry payload to a remote service as a pending task. The static API
 * descriptor pairs the name ClientTelemetry.API with a TelemetryClientBuilder and a ClientKey.
 * requestTelemetry builds the call spec around the given payload.
 */
package app.telemetry;

import android.content.Context;

import apicalls.ApiCallSpec;

import apiclient.ApiClient;
import apiclient.ApiOptions;
import apiclient.ApiSettings;

import features.ApiFeature;

import featuresets.TelemetryFeatures;

import gmsclient.TelemetryPayload;

import keys.ClientKey;

import apicalls.AppPreferences;

import tasks.PendingTask;

public final class TelemetryClient extends ApiClient {
    public static final androidx.activity.result.d_2 API;

    static {
        androidx.activity.result.d_2 description;
        {
            ClientKey parseResponse = new ClientKey();

            TelemetryClientBuilder requestId = new TelemetryClientBuilder(0);

            description = new androidx.activity.result.d_2(
                "ClientTelemetry.API",
                requestId,
                parseResponse
            );
        }

        API = description;
    }

    public final PendingTask requestTelemetry(TelemetryPayload parameters) {
        {
            // The call requires the TelemetryFeatures.PRIMARY feature, turns off auto-resolution
            // and uses an AppPreferences built from 24 and the payload as its remote call.
            ApiCallSpec report = new ApiCallSpec();

            {
                ApiFeature descriptor = TelemetryFeatures.PRIMARY;

                report.features = new ApiFeature[] { descriptor };
            }

            report.autoResolve = false;

            {
                AppPreferences mutator = new AppPreferences(24, parameters);

                report.remoteCall = mutator;
            }

            ApiFeature[] descriptors = (ApiFeature[]) report.features;

            // The final spec is built from the configured one, its feature array, false and its
            // methodKey. runTask(2, ...) returns the pending task for it.
            ApiCallSpec temp = new ApiCallSpec(report, descriptors, false, report.methodKey);

            return runTask(2, temp);
        }
    }

    public TelemetryClient(Context context, androidx.activity.result.d_2 api, ApiOptions baseClientOptions, ApiSettings dataProvider) {
        super(context, api, baseClientOptions, dataProvider);
    }
}
