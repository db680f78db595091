/*
 * Runs the app to its topics screen and checks how it uses the ads SDK singleton: the request
 * configuration it builds from the user's age, when that configuration is handed to the bound
 * service, and when ads are skipped entirely. It also checks how the activity lifecycle reaches
 * the loaded ad and the network callback. Another test drives the registered network callback by
 * hand and reads the connectivity monitor's state. The singleton is static and shared by all
 * tests, and the base class's reset restores its fields after each one.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import adsdk.AdRequestConfiguration;
import adsdk.ContentRating;
import adservice.AdsService;
import adservice.MobileAdsSingleton;
import adunits.LoadedAd;
import ange.apps.tutorials.origy.App;
import ange.apps.tutorials.origy.AppActivity;
import ange.apps.tutorials.origy.AppTestBase;
import app.catalog.TopicsFragment;
import connectivity.ConnectivityMonitor;
import connectivity.NetworkType;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The ads configuration once the content is ready, the ads' and the network's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestBase {
    /**
     * One shared singleton. Each test seeds its service and configuration before it starts the
     * app.
     */
    static final MobileAdsSingleton sdk = MobileAdsSingleton.getInstance();

    /**
     * Seeds the singleton with a bound service and a previous configuration, then starts the app
     * and waits for the topics screen. It returns whatever configuration the singleton holds by
     * then, which is the one the app set.
     */
    static AdRequestConfiguration configured(AdsService bound, AdRequestConfiguration previous) {
        sdk.service = bound;
        sdk.requestConfiguration = previous;
        waitFor(start(), TopicsFragment.class);
        return sdk.requestConfiguration;
    }

    /**
     * Compares the child tag, the under-age tag, the maximum rating and the single test device as
     * one list, so a failure shows all four at once.
     */
    static void assertConfig(AdRequestConfiguration c, int child, int underAge, String rating) {
        assertEquals(Arrays.asList(child, underAge, rating, Collections.singletonList("F72BED43F719F200D18EA9719BD865C1")),
                Arrays.asList(c.tagForChild, c.tagForUnderAge, c.maxRating, c.testDevices));
    }

    @Test
    public void childConfigurationIsPushedWhenTagsChange() {
        // Age 5 must give the child configuration: both tags 1 and rating G.
        com.bumptech.glide.AppGlobals.userAge = 5;
        AdsService bound = new AdsService();
        // The previous tags of -1 differ from the new ones, so the configuration goes to the bound
        // service; assertSame shows that the very same object is passed.
        AdRequestConfiguration c = configured(bound, new AdRequestConfiguration(-1, -1, null, Collections.emptyList(), ContentRating.DEFAULT));
        assertConfig(c, 1, 1, "G");
        assertSame(c, bound.configuration.configuration);
    }

    @Test
    public void adultConfigurationWithSameTagsIsKeptLocally() {
        AdsService bound = new AdsService();
        // With the default adult age and previous tags already 0, only the rating changes, to MA.
        // The bound service receives nothing, yet the app's ads are still initialized.
        AdRequestConfiguration c = configured(bound, new AdRequestConfiguration(0, 0, "G", Collections.emptyList(), ContentRating.DEFAULT));
        assertConfig(c, 0, 0, "MA");
        assertNull(bound.configuration);
        assertTrue(((App) RuntimeEnvironment.getApplication()).ads.isInitialized);
    }

    /**
     * When ads are skipped, the singleton keeps the same configuration object, no service is bound
     * and the app's ads stay uninitialized.
     */
    static void assertSkipped() {
        AdRequestConfiguration before = sdk.requestConfiguration;
        assertSame(before, configured(null, before));
        assertNull(sdk.service);
        assertFalse(((App) RuntimeEnvironment.getApplication()).ads.isInitialized);
    }

    @Test
    public void premiumSkipsAds() {
        ((App) RuntimeEnvironment.getApplication()).prefs.prefs.edit().putBoolean("is_premium_purchased", true).commit();
        assertSkipped();
    }

    @Test
    public void testLabSkipsAds() {
        // With this system setting set to "true", the app skips ads just as it does for premium.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), "firebase.test.lab", "true");
        assertSkipped();
    }

    @Test
    public void activityLifecycleReachesAdsAndNetworkCallback() {
        // setup() drives the activity to resumed, so the pause and resume below move the loaded ad
        // between paused and running.
        ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
        AdsController ads = c.get().getAdManager();
        waitFor(c.get(), TopicsFragment.class);
        // The ad loads asynchronously, so the test waits on isLoaded before it reads loadedAd.
        idleUntil(ads::isLoaded);
        LoadedAd ad = ads.loadedAd;
        c.pause();
        assertTrue(ad.paused);
        c.resume();
        assertFalse(ad.paused);
        ShadowConnectivityManager network = shadowOf(c.get().getSystemService(ConnectivityManager.class));
        // The app's connectivity monitor keeps its network callback registered with the
        // connectivity manager while the activity lives, and removes it on destroy.
        Object callback = ((App) c.get().getApplication()).connectivity().getNetworkCallback();
        assertTrue(network.getNetworkCallbacks().contains(callback));
        c.pause().stop().destroy();
        // After destroy, the ad's listener clears only after more looper work, so the test waits
        // for it. Then the controller is detached, has no activity, and the network callback is
        // gone.
        idleUntil(() -> ad.listener == null);
        assertFalse(ads.attached);
        assertNull(ads.activity);
        assertFalse(network.getNetworkCallbacks().contains(callback));
    }

    @Test
    public void monitorFollowsTheRegisteredNetworkCallback() {
        AppActivity a = start();
        ConnectivityMonitor monitor = ((App) a.getApplication()).connectivity();
        // Takes the first registered callback, the monitor's, and feeds it network events
        // directly.
        ConnectivityManager.NetworkCallback callback = shadowOf(a.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().iterator().next();
        Network network = ShadowNetwork.newInstance(1);
        // A lost network gives unavailable and type Unknown. Capabilities with a Wi-Fi or cellular
        // transport make the network available and set the matching type. onAvailable after a loss
        // restores availability.
        callback.onLost(network);
        assertEquals(Arrays.asList(false, NetworkType.Unknown), Arrays.asList(monitor.getAvailable(), monitor.getType()));
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_WIFI));
        assertEquals(Arrays.asList(true, NetworkType.Wifi), Arrays.asList(monitor.getAvailable(), monitor.getType()));
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR));
        assertEquals(NetworkType.Cellular, monitor.getType());
        callback.onLost(network);
        callback.onAvailable(network);
        assertTrue(monitor.getAvailable());
    }

    /**
     * Builds capabilities that carry only the given transport type.
     */
    static NetworkCapabilities capabilities(int transport) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        return caps;
    }
}
