package animated;

import loading.ResourceTransform;

/**
 * Applies a bitmap transformation to every frame of an AnimatedResource. Equal when the wrapped
 * transformations are equal.
 */
public final class AnimatedResourceTransform implements ResourceTransform {
    public final ResourceTransform wrapped;

    public AnimatedResourceTransform(ResourceTransform wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AnimatedResourceTransform) {
            return wrapped.equals(((AnimatedResourceTransform) o).wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
