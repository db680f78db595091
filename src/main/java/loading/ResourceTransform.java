package loading;

/**
 * A transformation of a loaded resource. Request options keep one per resource class; equal
 * transformations give equal options.
 */
public interface ResourceTransform {
}
