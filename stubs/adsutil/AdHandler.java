// Stand-in for the Google Mobile Ads SDK's shared main-thread handler type (ads utility internals),
// not available here. Only its type is used.
package adsutil;

public class AdHandler {
}
