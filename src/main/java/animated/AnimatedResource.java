package animated;

/**
 * An animated image (for example a GIF) as a loaded resource. Its class is the key under which
 * request options keep the transformation for animated results.
 */
public class AnimatedResource {
}
