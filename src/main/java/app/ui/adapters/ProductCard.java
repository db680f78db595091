/*
 * List entry wrapping one PromoSpec, handled by ClickHandler's kind 2 branch.
 */
package app.ui.adapters;

import model.PromoSpec;

public final class ProductCard extends ListItem {

    public final PromoSpec product;

    public ProductCard(PromoSpec product) {
        this.product = product;
    }
}
