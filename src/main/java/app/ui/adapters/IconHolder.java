/*
 * Finds the row's icon view and resolves a theme attribute into a local TypedValue, following
 * references because the last argument is true; it keeps no fields.
 */
package app.ui.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

public final class IconHolder extends BaseHolder {

    public IconHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.iconView);
        ImageView imageView = (ImageView) findViewById;
        Context context = itemView.getContext();
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(2130968645, typedValue, true);
    }
}
