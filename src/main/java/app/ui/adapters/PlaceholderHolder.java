/*
 * Holder that caches no child views; it only wraps the row's root view.
 */
package app.ui.adapters;

import android.view.View;

public final class PlaceholderHolder extends BaseHolder {

    public PlaceholderHolder(View itemView) {
        super(itemView);
    }
}
