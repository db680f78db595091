// Stand-in for the Google Play services API client base class, not available here. Keeps what it
// was created with and records each task it is asked to run, in order, instead of sending it to
// the services.
package apiclient;

import android.content.Context;

import androidx.activity.result.d_2;

import apicalls.ApiCallSpec;

import java.util.ArrayList;
import java.util.List;

import tasks.PendingTask;

public class ApiClient {
    public final Context context;
    public final d_2 api;
    public final ApiOptions options;
    public final ApiSettings settings;
    public final List<PendingTask> tasks = new ArrayList<>();

    public ApiClient(Context context, d_2 api, ApiOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    // method: 0 read, 1 write, 2 best effort.
    public PendingTask runTask(int method, ApiCallSpec call) {
        PendingTask task = new PendingTask(method, call);
        tasks.add(task);
        return task;
    }
}
