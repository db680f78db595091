// Stand-in for the Google Play services API descriptor (obfuscated d_2: an API's name, its client
// builder and its client key), not available here. HandlerExecutor also uses this name and reads
// a Handler from k, so k is whatever object is given second.
package androidx.activity.result;

public class d_2 {
    public final String name;
    public final Object k;
    public final Object key;

    public d_2(String name, Object k, Object key) {
        this.name = name;
        this.k = k;
        this.key = key;
    }
}
