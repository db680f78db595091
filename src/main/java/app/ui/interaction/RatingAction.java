/*
 * Actions that RatingClickListener reports to a RatingView listener, chosen by clickMode and the
 * view's state.
 */
package app.ui.interaction;

public enum RatingAction {
    RATE,
    FEEDBACK,
    NONE
}
