// Stand-in for the Google Play services telemetry data sent by a telemetry call, not available
// here. Only its type is used.
package gmsclient;

public class TelemetryPayload {
}
