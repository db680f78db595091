// Stand-in for the Google Play services client-telemetry feature set, not available here.
package featuresets;

import features.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature PRIMARY = new ApiFeature("CLIENT_TELEMETRY", 1);
    public static final ApiFeature[] ALL = {PRIMARY};

    private TelemetryFeatures() {
    }
}
