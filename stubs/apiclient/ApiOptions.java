// Stand-in for the Google Play services API options type, not available here. A marker for the
// options an API client is created with.
package apiclient;

public interface ApiOptions {
}
