/*
 * Registers a back-invoked callback on the given dispatcher, always passing the fixed priority
 * value 1000000.
 */
package accessibility;

import android.window.OnBackInvokedDispatcher;

public abstract class BackInvokedCompat {
    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, android.window.OnBackInvokedCallback callback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
