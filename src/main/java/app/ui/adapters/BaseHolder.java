/*
 * Common base for the list's view holders, carrying the click listener that BindingAction and
 * ClickHandler read.
 */
package app.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHolder extends RecyclerView.ViewHolder {
    
    public BaseHolder(View itemView) {
        super(itemView);
    }
    
    public ItemClickListener listener;
}
