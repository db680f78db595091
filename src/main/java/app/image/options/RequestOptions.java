/*
 * A concrete options type whose equals also demands that the other object be a RequestOptions. It
 * keeps the base hashCode.
 */
package app.image.options;

public final class RequestOptions extends BaseRequestOptions {
    @Override
    public boolean equals(Object other) {
        return other instanceof RequestOptions && super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
