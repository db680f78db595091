// Stand-in for the Google Play services obfuscated binder proxy base class T4 (calls a remote
// service through its IBinder), not available here.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public class T4 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public T4(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
