/*
 * List entry holding a product list and the chosen PromoSpec, which stays null until
 * BindingAction's kind 1 sets it.
 */
package app.ui.adapters;

import model.PromoSpec;

import java.util.List;

public final class ProductListItem extends ListItem {

    public final List products;
    public PromoSpec selected;

    public ProductListItem(List products) {
        this.products = products;
        this.selected = null;
    }
}
