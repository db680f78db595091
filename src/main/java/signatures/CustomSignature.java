package signatures;

import loading.LoadKey;

/**
 * A signature made from any object (for example a version or a modification time). Equal when the
 * objects are equal.
 */
public final class CustomSignature implements LoadKey {
    public final Object object;

    public CustomSignature(Object object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CustomSignature) {
            return object.equals(((CustomSignature) o).object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "CustomSignature{object=" + object + '}';
    }
}
