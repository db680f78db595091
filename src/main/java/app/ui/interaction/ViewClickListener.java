/*
 * A click handler for an item inside a ButtonsView or a ProductsView, chosen by viewType: 0 treats
 * the held view as a ButtonsView, and any other value as a ProductsView. The stored index becomes
 * the value passed to the view's listener together with the view. When the listener is null, the
 * click does nothing.
 */
package app.ui.interaction;

import kotlin.jvm.functions.Function2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import laa.code.base.common.ui.views.ButtonsView;
import laa.code.base.common.ui.views.ProductsView;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Must agree with the real class of view; a mismatch makes the cast in onClick throw
     * ClassCastException.
     */
    public final int viewType;
    public final int index;
    public final ConstraintLayout view;

    public ViewClickListener(ConstraintLayout view, int index, int viewType) {
        this.viewType = viewType;
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (viewType) {

            // ButtonsView
            case 0:
                ButtonsView buttonsView =
                        (ButtonsView)
                                this.view;
                int resultIndex = this.index;

                Function2 callback = buttonsView.listener;
                if (callback != null) {
                    FilterType type;
                    // Index 0 maps to NEW and 2 to FAVORITE; every other index, including 1, maps
                    // to RANDOM. NONE is never produced here.
                    switch (resultIndex) {

                        case 0:
                            type = FilterType.NEW;
                            break;

                        case 2:
                            type = FilterType.FAVORITE;
                            break;

                        default:
                            type = FilterType.RANDOM;
                    }

                    // Call the callback function
                    callback.invoke(buttonsView, type);
                }
                break;

            // ProductsView
            default:
                ProductsView productsView =
                        (ProductsView)
                                this.view;
                int selectedIndex =
                        this.index;

                // Get the callback function from the listener
                Function2 retMsg = productsView.listener;
                if (retMsg != null) {

                    // Call the callback function
                    retMsg.invoke(productsView, productsView.products.get(selectedIndex));
                }
                break;
        }
    }
}
