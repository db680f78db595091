// Stand-in for the Google Play services telemetry logging options, not available here: the API
// name telemetry is logged for (may be null).
package gmsclient;

import apiclient.ApiOptions;

public class TelemetryOptions implements ApiOptions {
    public final String apiName;

    public TelemetryOptions(String apiName) {
        this.apiName = apiName;
    }
}
