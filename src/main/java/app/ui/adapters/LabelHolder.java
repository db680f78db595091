/*
 * Holds a row whose root view, found by the itemRootView id, serves directly as its label
 * TextView.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

public final class LabelHolder extends BaseHolder {

    public final TextView labelView;

    public LabelHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.itemRootView);
        this.labelView = (TextView) findViewById;
    }
}
