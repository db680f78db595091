// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: the bound ads
// service, which keeps the request configuration it was last sent.
package adservice;

import android.os.RemoteException;

public class AdsService {
    public RequestConfigurationParcel configuration;

    public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
        this.configuration = parcel;
    }
}
