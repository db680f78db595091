/*
 * Holds the RecyclerView and swaps adapters in and out of it. setItems builds a fresh adapter on
 * every call, gives it the list and listener, and attaches it. release detaches the adapter and
 * clears the listener and the view reference. After release, setItems fails because the view field
 * is null.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerBinder {
    
    public RecyclerBinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    
    public RecyclerView recyclerView;
    
    public final void setItems(List list, ItemClickListener listener, boolean scrollToTop) {
        RecyclerView recyclerView = this.recyclerView;
        // The cast ties this base class to LayoutBinder; any other subclass throws
        // ClassCastException here.
        LayoutBinder layoutBinder = (LayoutBinder) this;
        MultiTypeAdapter multiTypeAdapter;
        switch (layoutBinder.layoutType) {
            case 0:
                multiTypeAdapter = new MultiTypeAdapter(0);
                break;
            case 1:
                multiTypeAdapter = new MultiTypeAdapter(1);
                break;
            case 2:
                multiTypeAdapter = new MultiTypeAdapter(2);
                break;
            case 3:
                multiTypeAdapter = new MultiTypeAdapter(3);
                break;
            // layoutType values 0 to 3 map to the adapter kind with the same number, and any other
            // value maps to 4.
            default:
                multiTypeAdapter = new MultiTypeAdapter(4);
                break;
        }
        multiTypeAdapter.items = list;
        multiTypeAdapter.notifyDataSetChanged();
        multiTypeAdapter.listener = listener;
        recyclerView.setAdapter(multiTypeAdapter);
        if (scrollToTop) {
            recyclerView.scrollToPosition(0);
        }
    }
    
    public final void release() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            ItemAdapter itemAdapter = null;
            if (adapter instanceof ItemAdapter) {
                itemAdapter = (ItemAdapter) adapter;
            }
            if (itemAdapter != null) {
                itemAdapter.listener = null;
            }
            recyclerView.setAdapter(null);
        }
        // A second call finds the field already null and simply leaves it null.
        this.recyclerView = null;
    }
}
