/*
 * Caches a category row's image and text views plus an image size read from a dimension resource;
 * ClickHandler's kind 4 branch pairs it with a TopicItem.
 */
package app.ui.adapters;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CategoryHolder extends BaseHolder {

    public final ImageView imageView;
    public final TextView textView;
    public final float imageSize;
    public static final int defaultOffset = 0;

    public CategoryHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.imageView);
        this.imageView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.textView);
        this.textView = (TextView) findViewById2;
        Resources resources = itemView.getResources();
        // getDimension returns the size already converted to pixels for the current display.
        this.imageSize = resources.getDimension(2131165270);
    }
}
