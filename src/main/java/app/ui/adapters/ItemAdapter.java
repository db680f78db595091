/*
 * Base adapter holding the item list and click listener; its count is the list size, so items must
 * be set first.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter {
    
    public List items;
    public ItemClickListener listener;
    
    @Override
    public final int getItemCount() {
        return items.size();
    }
}
