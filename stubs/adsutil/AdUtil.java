// Stand-in for the Google Mobile Ads SDK's utility class (ads utility internals), not available
// here. Holds the shared handler and resolves a click URI into its query parameters.
package adsutil;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdUtil {
    public static final AdHandler sharedHandler = new AdHandler();

    // Name to first value of every query parameter of uri, in the order they appear.
    public static Object resolve(Uri uri) {
        Map<String, String> parameters = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, uri.getQueryParameter(name));
        }
        return parameters;
    }
}
