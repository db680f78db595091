/*
 * List entry pairing a PromoSpec with a title string resource that the constructor sets the same
 * for every instance.
 */
package app.ui.adapters;

import model.PromoSpec;

public final class ProductItem extends ListItem {
    
    public final PromoSpec product;
    public final int titleRes;
    
    public ProductItem(PromoSpec promoSpec) {
        this.product = promoSpec;
        this.titleRes = 2131820572;
    }
}
