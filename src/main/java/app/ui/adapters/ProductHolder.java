/*
 * Caches the image, title, subtitle, mark and favorite views of a product row, plus an image size
 * in pixels from a dimension resource; ClickHandler's default branch pairs it with a TutorialItem.
 */
package app.ui.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ProductHolder extends BaseHolder {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView markView;
    public final ImageView favoriteView;
    public final float imageSize;
    public static final int defaultOffset = 0;

    public ProductHolder(View itemView) {
        super(itemView);
        // Each lookup is cast to the expected widget, so a layout whose id maps to another view
        // type throws ClassCastException when the holder is created.
        View findViewById = itemView.findViewById(R.id.imageView);
        this.imageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.titleView);
        this.titleView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.subtitleView);
        this.subtitleView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.markView);
        ImageView imageView = (ImageView) findViewById4;
        this.markView = imageView;
        View findViewById5 = itemView.findViewById(R.id.favoriteView);
        this.favoriteView = (ImageView) findViewById5;
        Resources resources = itemView.getResources();
        // Same dimension resource as LabeledImageHolder, so both kinds of row get one image size.
        this.imageSize = resources.getDimension(2131165272);
    }
}
