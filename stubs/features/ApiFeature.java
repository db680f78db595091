// Stand-in for the Google Play services feature descriptor (a named, versioned service feature),
// not available here.
package features;

public class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
