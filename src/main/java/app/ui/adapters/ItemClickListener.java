/*
 * Callback that receives the clicked view, its list item and its adapter position.
 */
package app.ui.adapters;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, ListItem listItem, int i);
}
