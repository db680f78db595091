/*
 * Caches one image view and an image size in pixels from its own dimension resource, which differs
 * from the one LabeledImageHolder and ProductHolder read; ClickHandler kind 2 pairs it with a
 * ProductCard.
 */
package app.ui.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

public final class ThumbnailHolder extends BaseHolder {

    public final ImageView imageView;
    public final float imageSize;
    public static final int thumbWidth = 0;

    public ThumbnailHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.imageView);
        this.imageView = (ImageView) findViewById;
        Resources resources = itemView.getResources();
        this.imageSize = resources.getDimension(2131165271);
    }
}
