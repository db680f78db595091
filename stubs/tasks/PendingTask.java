// Stand-in for the Google Play services task returned by an API call, not available here. Holds
// the call it was made for and how it was run.
package tasks;

import apicalls.ApiCallSpec;

public class PendingTask {
    public final int method;
    public final ApiCallSpec call;

    public PendingTask(int method, ApiCallSpec call) {
        this.method = method;
        this.call = call;
    }
}
