package app.ui.adapters;

import android.view.View;

import j0.g0_2;

/**
 * Base of every row holder. A null listener makes click handlers drop the click.
 */
public abstract class BaseHolder extends g0_2 {
    
    public BaseHolder(View itemView) {
        super(itemView);
    }
    
    public ItemClickListener listener;
}
