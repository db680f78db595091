/*
 * Checks that a ClickRouter, built from an integer kind and a target object, picks its click
 * behaviour from that kind. Each test builds real widgets under Robolectric and fires onClick
 * through one helper. Kind 6 on an activity goes back through the back dispatcher and kind 2 on an
 * activity throws. Kind 3 clears a text field, kind 4 opens and closes a dropdown, and kind 5
 * switches a password mask.
 */
package app.catalog;

import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.*;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import textfield.*;

@RunWith(RobolectricTestRunner.class)
public class ClickRouterTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own fully set up
     * activity.
     */
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    void click(int kind, Object target) {
        // The clicked view passed in is null, so the chosen action can depend only on the kind and
        // the target.
        new ClickRouter(kind, target).onClick(null);
    }

    @Test
    public void backGoesThroughTheDispatcherAndKind2Throws() {
        int[] backs = {0};
        // An enabled callback takes the back event in place of the activity's default handling.
        // The count sits in a one-element array because the anonymous class can only capture an
        // effectively final local.
        activity.getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override public void handleOnBackPressed() { backs[0]++; }
        });
        click(6, activity);
        assertEquals(1, backs[0]);
        // The test pins that kind 2 with an activity target ends in a NullPointerException.
        assertThrows(NullPointerException.class, () -> click(2, activity));
    }

    @Test
    public void clearTextEmptiesTheFieldAndHidesTheIcon() {
        EditText field = new EditText(activity);
        field.setText("abc");
        View icon = new View(activity);
        click(3, new ClearTextController(field, icon));
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        icon.setVisibility(View.VISIBLE); // no field: nothing, not even a refresh
        click(3, new ClearTextController(null, icon));
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void dropdownShowsThenHides() {
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
        // Making the field the activity's content attaches it to a window before the popup is
        // asked to show.
        activity.setContentView(field);
        // The same field is passed as both constructor arguments.
        DropdownMenuController dropdown = new DropdownMenuController(field, field);
        click(4, dropdown);
        assertTrue(field.isPopupShowing());
        click(4, dropdown);
        assertFalse(field.isPopupShowing());
    }

    @Test
    public void passwordToggleSwitchesMaskKeepingTheCaret() {
        EditText field = new EditText(activity);
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The caret is placed at 3 so the test can check that the position survives the mask
        // switch.
        field.setSelection(3);
        CheckBox toggle = new CheckBox(activity);
        PasswordToggleController controller = new PasswordToggleController(field, toggle);
        click(5, controller);
        // A null transformation method means the text is shown in clear, and the checkbox follows
        // the new state.
        assertNull(field.getTransformationMethod());
        assertEquals(3, field.getSelectionEnd());
        assertTrue(toggle.isChecked());
        click(5, controller);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(toggle.isChecked());
    }
}
