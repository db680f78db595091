/*
 * Dispatches on kind, and the target's type must match it or the cast throws ClassCastException.
 * Kind 0 maintains a FileCache, 2 resolves a Uri through AdUtil, 3 builds an f4 from a
 * SignalRequest, and any other kind returns a SignalProvider's view signals.
 */
package io.cache;

import android.net.Uri;

import com.google.android.gms.internal.ads.e4;
import com.google.android.gms.internal.ads.f4;

import java.io.IOException;
import java.util.concurrent.Callable;

import adsignals.SignalProvider;

import adsinternal.AdsServices;
import adsinternal.SignalRequest;

import adsutil.AdHandler;
import adsutil.AdUtil;

// Runs one of several unrelated tasks, selected by kind, on the given target.
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object target;

    public TaskCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                FileCache self = (FileCache) this.target;
                // Runs under the cache's monitor, and a null writer ends the task with no work.
                synchronized (self) {
                    FileCache cache = (FileCache) this.target;
                    if (cache.writer == null) {
                        return null;
                    }
                    cache.trim();
                    // After trimming, the cache is rebuilt only when needsRebuild says so, and
                    // opCount goes back to zero after each rebuild.
                    if (((FileCache) this.target).needsRebuild()) {
                        ((FileCache) this.target).rebuild();
                        ((FileCache) this.target).opCount = 0;
                    }
                }
                return null;
            case 2:
                AdHandler callbacks = AdUtil.sharedHandler;
                AdUtil util = AdsServices.instance.util;
                Object lock = AdUtil.resolve((Uri) this.target);
                return lock;
            case 3:
                SignalRequest result = (SignalRequest) this.target;
                String id = result.info.id;
                // e4.t is called with the request's context before the e4 is built from that
                // context and the request info's id.
                e4.t(result.context, false);
                e4 local = new e4(result.context, id, false);
                f4 remote = new f4(local);
                return remote;
            default:
                return ((SignalProvider) this.target).getViewSignals();
        }
    }
}
