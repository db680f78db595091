/*
 * Mutable list entry whose FilterType state is overwritten by BindingAction's kind 0 branch before
 * it notifies.
 */
package app.ui.adapters;

import app.ui.interaction.FilterType;

public final class StateItem extends ListItem {

    public FilterType state;
}
