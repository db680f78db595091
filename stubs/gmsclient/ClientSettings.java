// Stand-in for the Google Play services client settings, not available here. Only its type is
// used.
package gmsclient;

public class ClientSettings {
}
