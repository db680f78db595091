// Stand-in for the Google Play services task API call and its builder, not available here: the
// remote call to run, the features it needs, whether missing features are resolved, and its
// method key.
package apicalls;

import features.ApiFeature;

public class ApiCallSpec {
    public ApiFeature[] features;
    public boolean autoResolve = true;
    public Object remoteCall;
    public int methodKey;

    public ApiCallSpec() {
    }

    // Builds the call from builder's remote call with the given settings.
    public ApiCallSpec(ApiCallSpec builder, ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.remoteCall = builder.remoteCall;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }
}
