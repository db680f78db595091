/*
 * Holds a row whose root view, found by the itemRootView id, is cast to a ProductsView, so that
 * root must be one.
 */
package app.ui.adapters;

import android.view.View;

import laa.code.base.common.ui.views.ProductsView;

public final class ProductsHolder extends BaseHolder {

    public final ProductsView productsView;

    public ProductsHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.itemRootView);
        this.productsView = (ProductsView) findViewById;
    }
}
