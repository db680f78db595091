/*
 * Holds a row whose root view, found by the itemRootView id, is cast to a ButtonsView, so that
 * root must be one.
 */
package app.ui.adapters;

import android.view.View;

import laa.code.base.common.ui.views.ButtonsView;

public final class ButtonsHolder extends BaseHolder {

    public final ButtonsView buttonsView;

    public ButtonsHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.itemRootView);
        this.buttonsView = (ButtonsView) findViewById;
    }
}
