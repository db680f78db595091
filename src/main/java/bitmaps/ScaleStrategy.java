package bitmaps;

/**
 * How a decoded image is scaled to the requested size.
 */
public enum ScaleStrategy {
    // Fits inside the size, keeping the aspect ratio; may scale up.
    FIT_CENTER,
    // Fits inside the size, keeping the aspect ratio; never scales up.
    CENTER_INSIDE,
    // Covers the size, keeping the aspect ratio.
    CENTER_OUTSIDE,
    // Decodes at the original size.
    NONE
}
