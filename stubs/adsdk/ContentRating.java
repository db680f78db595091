// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: the publisher's
// personalization state of a request configuration.
package adsdk;

public enum ContentRating {
    DEFAULT,
    ENABLED,
    DISABLED
}
