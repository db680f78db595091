package loading;

/**
 * Identifies a load. Keys must implement equals and hashCode.
 */
public interface LoadKey {
}
