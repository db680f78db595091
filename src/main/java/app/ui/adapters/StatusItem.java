/*
 * Mutable list entry whose RatingAction status is overwritten by BindingAction's default branch
 * before it notifies.
 */
package app.ui.adapters;

import app.ui.interaction.RatingAction;

public final class StatusItem extends ListItem {

    public RatingAction status;
}
