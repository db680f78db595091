// Stand-in for the Google Play services client key (identifies an API's client), not available
// here. Compared by identity.
package keys;

public class ClientKey {
}
