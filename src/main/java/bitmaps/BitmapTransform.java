package bitmaps;

import loading.ResourceTransform;

/**
 * A transformation of Bitmap results. Request options wrap it for Drawable and animated results.
 */
public class BitmapTransform implements ResourceTransform {
}
