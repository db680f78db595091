package loading;

/**
 * The key of one option in an OptionSet. Equal when the key strings are equal.
 */
public final class OptionKey {
    public final String key;

    public OptionKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof OptionKey) {
            return key.equals(((OptionKey) o).key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "OptionKey{key='" + key + "'}";
    }
}
