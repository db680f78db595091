/*
 * Checks how ImeShowController shows the soft keyboard: through a controller it was given, through
 * its anchor view's controller, or, with neither, by focusing its view.
 */
package ui.insets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImeShowControllerTest {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    EditText field = new EditText(activity);
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

    /**
     * Puts field in the activity, gives its window focus, idles the main looper around showIme so
     * posted work runs, and reports whether the shadow input method manager sees the keyboard up.
     */
    boolean shows(ImeShowController c) {
        activity.setContentView(field);
        field.getViewRootImpl().windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        c.showIme();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(imm).isSoftInputVisible();
    }

    @Test
    public void assignedControllerShowsTheIme() {
        ImeShowController c = new ImeShowController(null);
        assertFalse(shows(c)); // no view, no controller: nothing
        // Once assigned, the field's insets controller is what showIme goes through.
        c.insetsController = field.getWindowInsetsController();
        assertTrue(shows(c));
    }

    @Test
    public void anchorViewsControllerShowsTheIme() {
        ImeShowController c = new ImeShowController(null);
        // No controller is assigned, so the anchor view's one is used.
        c.anchorView = field;
        assertTrue(shows(c));
    }

    @Test
    public void withoutControllerTheViewIsFocusedAndShown() {
        assertTrue(shows(new ImeShowController(field)));
        assertTrue(field.isFocused());
    }
}
