// Stand-in for the Google Mobile Ads SDK's obfuscated signal class f4 (ads internals), not
// available here. Wraps the e4 source it was built from.
package com.google.android.gms.internal.ads;

public class f4 {
    public final e4 source;

    public f4(e4 source) {
        this.source = source;
    }
}
