/*
 * Filter kinds. ViewClickListener passes NEW, FAVORITE or RANDOM to a ButtonsView listener.
 */
package app.ui.interaction;

public enum FilterType {
    NONE,
    NEW,
    FAVORITE,
    RANDOM
}
