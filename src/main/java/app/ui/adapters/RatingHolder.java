/*
 * Holds a row whose root view, found by the itemRootView id, is cast to a RatingView, so that root
 * must be one.
 */
package app.ui.adapters;

import android.view.View;

import laa.code.base.common.ui.views.RatingView;

public final class RatingHolder extends BaseHolder {

    public final RatingView ratingView;

    public RatingHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.itemRootView);
        this.ratingView = (RatingView) findViewById;
    }
}
