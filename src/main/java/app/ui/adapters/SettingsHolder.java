/*
 * Caches the icon, text, value and arrow views of a row that ClickHandler's kind 3 branch pairs
 * with a TextItem; unlike the image holders, it reads no size resource.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class SettingsHolder extends BaseHolder {

    public final ImageView iconView;
    public final TextView textView;
    public final TextView valueView;
    public final ImageView arrowView;
    public static final int defaultOffset = 0;

    public SettingsHolder(View itemView) {
        super(itemView);
        // An id missing from the layout leaves its field null, since casting null succeeds.
        View findViewById = itemView.findViewById(R.id.iconView);
        this.iconView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.textView);
        this.textView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.valueView);
        this.valueView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.arrowView);
        ImageView imageView = (ImageView) findViewById4;
        this.arrowView = imageView;
    }
}
