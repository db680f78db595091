/*
 * Equality, hashing and text all come from the one CachingArrayMap in values, so two sets match
 * exactly when their maps are equal.
 */
package loading;

import utils.CachingArrayMap;

/**
 * Option values by OptionKey. Equal when the values are equal.
 */
public final class OptionSet {
    public final CachingArrayMap values = new CachingArrayMap();

    @Override
    public boolean equals(Object o) {
        if (o instanceof OptionSet) {
            return values.equals(((OptionSet) o).values);
        }
        return false;
    }

    /**
     * Adding to values changes this hash, so a set used as a map key must not change afterwards.
     */
    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "OptionSet{values=" + values + '}';
    }
}
