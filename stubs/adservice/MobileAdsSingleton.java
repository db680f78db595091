// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: the SDK's global
// state. initialize binds the ads service and sends it the current request configuration. While
// fill is off (only a test turns it off), every ad load fails with no fill.
package adservice;

import android.content.Context;
import android.os.RemoteException;

import adsdk.AdRequestConfiguration;
import adsdk.ContentRating;

import java.util.Collections;

public final class MobileAdsSingleton {
    private static final MobileAdsSingleton instance = new MobileAdsSingleton();
    public final Object lock = new Object();
    public AdRequestConfiguration requestConfiguration = new AdRequestConfiguration(-1, -1, null, Collections.emptyList(), ContentRating.DEFAULT);
    public AdsService service;
    public boolean fill = true;

    public static MobileAdsSingleton getInstance() {
        return instance;
    }

    public void initialize(Context context) throws RemoteException {
        synchronized (lock) {
            if (service == null) {
                service = new AdsService();
                service.setRequestConfiguration(new RequestConfigurationParcel(requestConfiguration));
            }
        }
    }
}
