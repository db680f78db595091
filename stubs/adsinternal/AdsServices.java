// Stand-in for the Google Mobile Ads SDK's service registry (ads internals), not available here.
// One shared instance holds the SDK's utility object.
package adsinternal;

import adsutil.AdUtil;

public class AdsServices {
    public static final AdsServices instance = new AdsServices();

    public final AdUtil util = new AdUtil();
}
