// Stand-in for the Google Mobile Ads SDK's ad request info (ads internals), not available here.
// Only its id is read.
package adsinternal;

public class RequestInfo {
    public final String id;

    public RequestInfo(String id) {
        this.id = id;
    }
}
