package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

import states.StateIndex;

/**
 * Shows the child that stands for a rating prompt's state.
 */
public final class StateSwitcher extends ViewAnimator {

    public StateSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void switchTo(int state) {
        setDisplayedChild(StateIndex.of(state));
    }
}
