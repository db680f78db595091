/*
 * Inflates the filter-button layout into this view and gives each of its three buttons a
 * ViewClickListener built from this view, the button's place in the buttons array and 0.
 * setClickListener only stores the function in listener, replacing any earlier one.
 */
package laa.code.base.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import ange.apps.tutorials.origy.R;

import app.ui.interaction.ViewClickListener;

import kotlin.jvm.functions.Function2;

/**
 * The filter buttons: new, random and favourites. A click reports (this view, its FilterType).
 */
public final class ButtonsView extends ConstraintLayout {
    public Function2 listener;

    public ButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_buttons, this, true);
        // The order fixes each button's index: buttonNew gets 0, buttonRandom 1 and buttonFavorite
        // 2, so moving an id changes the index its listener carries.
        int[] buttons = {R.id.buttonNew, R.id.buttonRandom, R.id.buttonFavorite};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new ViewClickListener(this, i, 0));
        }
    }

    public void setClickListener(Function2 listener) {
        this.listener = listener;
    }
}
