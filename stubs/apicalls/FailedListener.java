// Stand-in for the Google Play services connection-failed listener type, not available here. Only
// its type is used.
package apicalls;

public interface FailedListener {
}
