package app.ui.adapters;

import j0.H_2;

import java.util.List;

public abstract class ItemAdapter extends H_2 {
    
    public List items;
    public ItemClickListener listener;
    
    /**
     * The row count is the size of items, so items must be set before the list asks for its count.
     */
    @Override
    public final int a() {
        return items.size();
    }
}
