// Stand-in for the Google Play services connection callbacks type, not available here. Only its
// type is used.
package apicalls;

public interface ConnectedListener {
}
