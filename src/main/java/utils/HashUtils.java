package utils;

/**
 * Helpers for equals and hashCode. Each hash helper folds a value into an accumulator as
 * accumulator * 31 + value.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int hashInt(int value, int accumulator) {
        return accumulator * 31 + value;
    }

    public static int hashObject(int accumulator, Object object) {
        return hashInt(object == null ? 0 : object.hashCode(), accumulator);
    }

    public static int hashBoolean(int accumulator, boolean value) {
        return hashInt(value ? 1 : 0, accumulator);
    }

    public static boolean bothNullOrEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
