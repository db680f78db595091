package app.ui.adapters;

/**
 * Base of every row item of the lists.
 */
public abstract class ListItem {
}
