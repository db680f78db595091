// Stand-in for the Google Play services API client settings, not available here. Only its type is
// used.
package apiclient;

public class ApiSettings {
}
