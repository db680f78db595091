/*
 * Click listener that forwards a row tap to the holder's ItemClickListener, passing the tapped
 * view, the bound item and the holder's adapter position at the moment of the tap. The kind field
 * picks which holder and item types to cast to. If no listener is attached, the tap is ignored,
 * and unlike BindingAction it never changes the item.
 */
package app.ui.adapters;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    // Selects which holder and item pair this listener serves.
    public final int kind;
    public final BaseHolder holder;
    public final ListItem item;

    /**
     * Kind, holder and item must agree: a wrong pairing is not caught here and throws
     * ClassCastException on the first click.
     */
    public ClickHandler(BaseHolder baseHolder, ListItem listItem, int i) {
        this.kind = i;
        this.holder = baseHolder;
        this.item = listItem;
    }
    
    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ListItem listItem = this.item;
        BaseHolder baseHolder = this.holder;
        switch (i) {
            // Kind 1 is what LabeledImageHolder.bind installs, pairing that holder with a
            // ProductItem.
            case 1:
                LabeledImageHolder labeledImageHolder = (LabeledImageHolder) baseHolder;
                ProductItem productItem = (ProductItem) listItem;
                int i2 = LabeledImageHolder.labelWidth;
                ItemClickListener itemClickListener = labeledImageHolder.listener;
                if (itemClickListener != null) {
                    // A new handler is set on each bind, so this is the item the row shows now,
                    // while the position is read at click time.
                    itemClickListener.onItemClick(view, productItem, labeledImageHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            // Kind 2 pairs a ThumbnailHolder with a ProductCard.
            case 2:
                ThumbnailHolder thumbnailHolder = (ThumbnailHolder) baseHolder;
                ProductCard productCard = (ProductCard) listItem;
                int i3 = ThumbnailHolder.thumbWidth;
                ItemClickListener itemClickListener2 = thumbnailHolder.listener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(view, productCard, thumbnailHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            // Kind 3 pairs a SettingsHolder with a TextItem.
            case 3:
                SettingsHolder settingsHolder = (SettingsHolder) baseHolder;
                TextItem textItem = (TextItem) listItem;
                int i4 = SettingsHolder.defaultOffset;
                ItemClickListener itemClickListener3 = settingsHolder.listener;
                if (itemClickListener3 != null) {
                    itemClickListener3.onItemClick(view, textItem, settingsHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            // Kind 4 pairs a CategoryHolder with a TopicItem.
            case 4:
                CategoryHolder categoryHolder = (CategoryHolder) baseHolder;
                TopicItem topicItem = (TopicItem) listItem;
                int i5 = CategoryHolder.defaultOffset;
                ItemClickListener itemClickListener4 = categoryHolder.listener;
                if (itemClickListener4 != null) {
                    itemClickListener4.onItemClick(view, topicItem, categoryHolder.getBindingAdapterPosition());
                    return;
                }
                return;
            // Any other kind, including 0, pairs a ProductHolder with a TutorialItem.
            default:
                ProductHolder productHolder = (ProductHolder) baseHolder;
                TutorialItem tutorialItem = (TutorialItem) listItem;
                int i6 = ProductHolder.defaultOffset;
                ItemClickListener itemClickListener5 = productHolder.listener;
                if (itemClickListener5 != null) {
                    itemClickListener5.onItemClick(view, tutorialItem, productHolder.getBindingAdapterPosition());
                    return;
                }
                return;
        }
    }
}
