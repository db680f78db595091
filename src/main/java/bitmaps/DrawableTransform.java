package bitmaps;

import loading.ResourceTransform;

/**
 * Applies a bitmap transformation to Drawable results. isRequired tells whether a Drawable that
 * can't be turned into a Bitmap is an error. Equal when the wrapped transformations are equal.
 */
public final class DrawableTransform implements ResourceTransform {
    public final ResourceTransform wrapped;
    public final boolean isRequired;

    public DrawableTransform(ResourceTransform wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransform) {
            return wrapped.equals(((DrawableTransform) o).wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
