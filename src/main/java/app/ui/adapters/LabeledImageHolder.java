/*
 * Shows a ProductItem as an image with a title. The constructor caches both views and an image
 * size in pixels from a dimension resource, and bind fills the views and routes row clicks through
 * ClickHandler kind 1.
 */
package app.ui.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LabeledImageHolder extends BaseHolder {

    public final ImageView imageView;
    public final TextView titleView;
    public final float imageSize;
    public static final int labelWidth = 0;

    public LabeledImageHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.imageView);
        this.imageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.textView);
        this.titleView = (TextView) findViewById2;
        Resources resources = itemView.getResources();
        this.imageSize = resources.getDimension(2131165272);
    }

    public final void bind(ProductItem productItem) {
        String imageUrl = productItem.product.imageUrl();
        ImageView imageView = this.imageView;
        float f = this.imageSize;
        com.bumptech.glide.c_2.H(imageView, imageUrl, f, null, 0, 12);
        // With an int argument, setText treats titleRes as a string resource ID.
        this.titleView.setText(productItem.titleRes);
        // A new handler on every bind replaces the last one, so a recycled row reports the item it
        // now shows.
        this.itemView.setOnClickListener(new ClickHandler(this, productItem, 1));
    }
}
