// Stand-in for a piece of the Google Mobile Ads SDK, which can't be had here: its logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class Od {
    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
