/*
 * A click handler whose behaviour is chosen by clickMode: 0 takes one path, and any other value
 * takes the other. Each click maps the RatingView's state through StateIndex.of. At index 0 the
 * view and the bottom sheet move together to a new state, 2 in mode 0 and 3 otherwise. At index 1
 * or 2 the handler instead reports a RatingAction to the view's listener: RATE or FEEDBACK in mode
 * 0, and NONE otherwise. Any other index does nothing.
 */
package app.ui.interaction;

import kotlin.jvm.functions.Function2;

import android.view.View;

import widgets.StateSwitcher;

import laa.code.base.common.ui.views.RatingView;

import states.StateIndex;

public final class RatingClickListener implements View.OnClickListener {

    /**
     * Fixed at construction, so one instance always takes the same branch.
     */
    public final int clickMode;
    public final RatingView ratingView;
    public final StateSwitcher bottomSheet;

    public RatingClickListener(RatingView ratingView, StateSwitcher bottomSheet, int mode) {
        this.clickMode = mode;
        this.ratingView = ratingView;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        switch (clickMode) {

            // RatingView
            case 0:
                RatingView ratingView =
                        (RatingView)
                                this.ratingView;
                StateSwitcher bottomSheet =
                        this.bottomSheet;

                // Determine the appropriate action when clicking the button
                switch (StateIndex.of(ratingView.state)) {
                    case 0:
                        // The view's state and the bottom sheet are switched to the same value so
                        // they stay in step. The next click reads the new state through
                        // StateIndex.of.
                        ratingView.state =
                                2;
                        bottomSheet.switchTo(2);
                        break;
                    case 1:
                        Function2 callback = ratingView.listener;
                        // The listener is optional; when it is null, the click has no effect in
                        // this state.
                        if (callback != null) {
                            callback.invoke(ratingView, RatingAction.RATE);
                        }
                        break;
                    case 2:
                        Function2 retMsg = ratingView.listener;
                        if (retMsg != null) {
                            retMsg.invoke(ratingView, RatingAction.FEEDBACK);
                        }
                        break;
                }
                break;

            default:
                RatingView ratingView2 =
                        (RatingView)
                                this.ratingView;
                StateSwitcher bottomSheet2 =
                        this.bottomSheet;

                // Determine the appropriate action when clicking the button
                switch (StateIndex.of(ratingView2.state)) {
                    case 0:
                        // This path moves to 3 rather than the 2 used by mode 0, so the two modes
                        // lead to different states.
                        ratingView2.state =
                                3;
                        bottomSheet2.switchTo(3);
                        break;
                    // In this mode both index 1 and index 2 report NONE.
                    case 1:
                    case 2:
                        Function2 callback = ratingView2.listener;
                        if (callback != null) {
                            callback.invoke(ratingView2, RatingAction.NONE);
                        }
                        break;
                }
                break;
        }
    }
}
