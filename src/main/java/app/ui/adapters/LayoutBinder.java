/*
 * Installs the RecyclerView's layout manager according to layoutType, and RecyclerBinder.setItems
 * also uses layoutType to pick the adapter kind. Types 1 and 3, and every value outside 1 to 3,
 * build grids whose column count comes from an integer resource and whose span lookup runs in mode
 * 0, 1 and 2 respectively. Type 2 builds a vertical list.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutBinder extends RecyclerBinder {

    /**
     * Also read by RecyclerBinder.setItems, where 0 to 3 select the adapter kind with the same
     * number.
     */
    public final int layoutType;

    public LayoutBinder(RecyclerView recyclerView, int i) {
        super(recyclerView);
        this.layoutType = i;
    }
    
    public final void applyLayoutManager() {
        switch (this.layoutType) {
            case 1:
                RecyclerView recyclerView = super.recyclerView;
                // Fixed size lets content changes skip re-measuring the RecyclerView itself; this
                // holds only while the list's own bounds do not depend on its items.
                recyclerView.setHasFixedSize(true);
                int integer = recyclerView.getResources().getInteger(2131361797);
                recyclerView.getContext();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), integer);
                // Passing the manager's own count makes full-width types return exactly the row
                // width: with 2 columns they span 2, and the rest take 1 each.
                gridLayoutManager.setSpanSizeLookup(new FullWidthSpanLookup(recyclerView, integer, 0));
                recyclerView.setLayoutManager(gridLayoutManager);
                return;
            case 2:
                RecyclerView recyclerView2 = super.recyclerView;
                recyclerView2.setHasFixedSize(true);
                recyclerView2.getContext();
                // Orientation 1 is vertical, and false keeps items in normal, unreversed order.
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 1, false));
                return;
            case 3:
                RecyclerView recyclerView3 = super.recyclerView;
                recyclerView3.setHasFixedSize(true);
                int integer2 = recyclerView3.getResources().getInteger(2131361799);
                recyclerView3.getContext();
                GridLayoutManager gridLayoutManager2 = new GridLayoutManager(recyclerView3.getContext(), integer2);
                gridLayoutManager2.setSpanSizeLookup(new FullWidthSpanLookup(recyclerView3, integer2, 1));
                recyclerView3.setLayoutManager(gridLayoutManager2);
                return;
            // Also covers layoutType 0, so type 0 gets a grid with lookup mode 2.
            default:
                RecyclerView recyclerView4 = super.recyclerView;
                recyclerView4.setHasFixedSize(true);
                int integer3 = recyclerView4.getResources().getInteger(2131361800);
                recyclerView4.getContext();
                GridLayoutManager gridLayoutManager3 = new GridLayoutManager(recyclerView4.getContext(), integer3);
                gridLayoutManager3.setSpanSizeLookup(new FullWidthSpanLookup(recyclerView4, integer3, 2));
                recyclerView4.setLayoutManager(gridLayoutManager3);
                return;
        }
    }
}
