/*
 * List entry carrying one resource ID, set once in the constructor.
 */
package app.ui.adapters;

public final class ResourceItem extends ListItem {
    
    public final int resId;
    
    public ResourceItem(int i) {
        this.resId = i;
    }
}
