// Stand-in for the Google Mobile Ads SDK's signal request (ads internals), not available here:
// the context and the ad request info whose id a signal is built for.
package adsinternal;

import android.content.Context;

public class SignalRequest {
    public final Context context;
    public final RequestInfo info;

    public SignalRequest(Context context, RequestInfo info) {
        this.context = context;
        this.info = info;
    }
}
