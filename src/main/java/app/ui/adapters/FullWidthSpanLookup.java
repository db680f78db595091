/*
 * Tells a GridLayoutManager how many columns each adapter position spans, choosing by the
 * adapter's view type under one of three modes: 0, 1, or any other value.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullWidthSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int mode;
    public final RecyclerView recyclerView;
    public final int spanCount;

    /**
     * Arguments come as span count and then mode, the reverse of the field order.
     */
    public FullWidthSpanLookup(RecyclerView recyclerView, int i, int i2) {
        this.mode = i2;
        this.recyclerView = recyclerView;
        this.spanCount = i;
    }
    
    // Items of the listed view types take the whole row, all others a single span.
    @Override
    public final int getSpanSize(int i) {
        int i2 = this.mode;
        int i3 = this.spanCount;
        RecyclerView recyclerView = this.recyclerView;
        // Example: with spanCount 3 in mode 0, a position of type 2131492924 returns 3 and fills
        // its row, while other types return 1, so three of them sit side by side.
        switch (i2) {
            case 0:
                // The adapter is fetched on every call, so one must be attached before the grid
                // lays out.
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int c4 = adapter.getItemViewType(i);
                if (c4 != 2131492924 && c4 != 2131492931) {
                    return 1;
                }
                return i3;
            case 1:
                RecyclerView.Adapter adapter2 = recyclerView.getAdapter();
                int c5 = adapter2.getItemViewType(i);
                return (c5 == 2131492922 || c5 == 2131492926 || c5 == 2131492930 || c5 == 2131492931) ? i3 : 1;
            default:
                RecyclerView.Adapter adapter3 = recyclerView.getAdapter();
                int c6 = adapter3.getItemViewType(i);
                return (c6 == 2131492922 || c6 == 2131492924 || c6 == 2131492926 || c6 == 2131492931 || c6 == 2131492930 || c6 == 2131492927) ? i3 : 1;
        }
    }
}
