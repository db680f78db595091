// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: a request
// configuration as it is sent to the ads service.
package adservice;

import adsdk.AdRequestConfiguration;

public final class RequestConfigurationParcel {
    public final AdRequestConfiguration configuration;

    public RequestConfigurationParcel(AdRequestConfiguration configuration) {
        this.configuration = configuration;
    }
}
