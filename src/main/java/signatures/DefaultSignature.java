package signatures;

import loading.LoadKey;

/**
 * The signature of a request that sets none. There is one instance.
 */
public final class DefaultSignature implements LoadKey {
    public static final DefaultSignature INSTANCE = new DefaultSignature();

    private DefaultSignature() {
    }

    @Override
    public String toString() {
        return "DefaultSignature";
    }
}
