// Stand-in for the Google Mobile Ads SDK's view-signal provider (ads signal internals), not
// available here. Implementations return the signals gathered from their view.
package adsignals;

public interface SignalProvider {
    Object getViewSignals();
}
