// Stand-in for the Google Mobile Ads SDK's obfuscated signal source class e4 (ads internals), not
// available here. Holds the context, the request id and the flag it was created with.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class e4 {
    // Contexts t() was called for, most recent last.
    public static final java.util.List<Context> prepared = new java.util.ArrayList<>();

    public final Context context;
    public final String id;
    public final boolean flag;

    public e4(Context context, String id, boolean flag) {
        this.context = context;
        this.id = id;
        this.flag = flag;
    }

    // Prepares the source for context before one is created.
    public static synchronized void t(Context context, boolean flag) {
        prepared.add(context);
    }
}
