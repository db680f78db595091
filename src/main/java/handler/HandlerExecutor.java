/*
 * Executor that posts each runnable to a Handler obtained from the given registry, so tasks run on
 * that handler's thread in the order posted.
 */
package handler;

import android.os.Handler;

import androidx.activity.result.d_2;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final d_2 registry;

    public HandlerExecutor(d_2 registry) {
        this.registry = registry;
    }

    @Override
    public final void execute(Runnable runnable) {
        ((Handler) this.registry.k).post(runnable);
    }
}
