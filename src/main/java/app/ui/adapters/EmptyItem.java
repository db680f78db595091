/*
 * Stateless list entry, shared through one singleton instance instead of new objects.
 */
package app.ui.adapters;

public final class EmptyItem extends ListItem {

    public static final EmptyItem INSTANCE = new EmptyItem();
}
