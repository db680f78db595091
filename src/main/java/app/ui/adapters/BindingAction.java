/*
 * Kotlin two-argument callback that stores a value on the bound list item and then reports it as a
 * click. The kind field picks one of three sets of holder, item and value: 0 for ButtonsHolder,
 * StateItem and FilterType; 1 for ProductsHolder, ProductListItem and PromoSpec; any other value
 * for RatingHolder, StatusItem and RatingAction. Every branch returns Unit.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.interaction.FilterType;
import app.ui.interaction.RatingAction;

import model.PromoSpec;

public final class BindingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    // Selects which holder and item pair this callback serves.
    public final int kind;
    public final BaseHolder holder;
    public final ListItem item;

    public BindingAction(BaseHolder baseHolder, ListItem listItem, int i) {
        // Arity two, matching the two arguments that invoke unpacks.
        super(2);
        this.kind = i;
        this.holder = baseHolder;
        this.item = listItem;
    }
    
    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        ListItem listItem = this.item;
        BaseHolder baseHolder = this.holder;
        // The casts are unchecked until here, so a kind that does not match the holder and item
        // given to the constructor throws ClassCastException when the callback runs, not when it
        // is built.
        switch (i) {
            case 0:
                View view = (View) obj;
                FilterType filterType = (FilterType) obj2;
                ButtonsHolder buttonsHolder = (ButtonsHolder) baseHolder;
                ItemClickListener itemClickListener = buttonsHolder.listener;
                // The item is only updated when a listener is attached; with none, the passed
                // value is dropped.
                if (itemClickListener != null) {
                    StateItem stateItem = (StateItem) listItem;
                    stateItem.state = filterType;
                    // The position is read at call time, so it follows moves since binding;
                    // RecyclerView returns NO_POSITION (-1) for a holder that is no longer bound.
                    itemClickListener.onItemClick(view, stateItem, buttonsHolder.getBindingAdapterPosition());
                    return unit;
                }
                return unit;
            case 1:
                View view2 = (View) obj;
                PromoSpec promoSpec = (PromoSpec) obj2;
                ProductsHolder productsHolder = (ProductsHolder) baseHolder;
                ItemClickListener itemClickListener2 = productsHolder.listener;
                if (itemClickListener2 != null) {
                    ProductListItem productListItem = (ProductListItem) listItem;
                    productListItem.selected = promoSpec;
                    itemClickListener2.onItemClick(view2, productListItem, productsHolder.getBindingAdapterPosition());
                    return unit;
                }
                return unit;
            // Any kind besides 0 and 1, such as 2, takes the rating branch.
            default:
                View view3 = (View) obj;
                RatingAction ratingAction = (RatingAction) obj2;
                RatingHolder ratingHolder = (RatingHolder) baseHolder;
                ItemClickListener itemClickListener3 = ratingHolder.listener;
                if (itemClickListener3 != null) {
                    StatusItem statusItem = (StatusItem) listItem;
                    statusItem.status = ratingAction;
                    itemClickListener3.onItemClick(view3, statusItem, ratingHolder.getBindingAdapterPosition());
                    return unit;
                }
                return unit;
        }
    }
}
