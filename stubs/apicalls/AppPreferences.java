// Stand-in for a Google Play services remote call (the body of an API call, run against the
// connected service), not available here; the decompiled code named it AppPreferences. kind says
// which call it is (24: log the telemetry payload in arg).
package apicalls;

public class AppPreferences {
    public final int kind;
    public final Object arg;

    public AppPreferences(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
}
