/*
 * Tests the two cases of SwitchingSupplier together with the initializer factory. Case 0 takes a
 * ViewModelStoreOwner and returns one SavedStateHandlesVM per store. Case 1 takes a view and
 * returns the screen layout for its context's smallest width and orientation. The factory builds
 * only the classes it has initializers for and needs creation extras.
 */
package app.viewmodel.init;

import static android.content.res.Configuration.*;
import static app.ui.interaction.ScreenLayout.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Configuration;
import androidx.lifecycle.*;
import laa.code.base.common.ui.views.RatingView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewModelInitTest {
    @Test
    public void savedStateViewModelIsCreatedOncePerOwner() {
        ViewModelStore store = new ViewModelStore();
        // Both suppliers use this owner, which always returns the same store, so the second call
        // finds the first view model.
        ViewModelStoreOwner owner = () -> store;
        Object first = new SwitchingSupplier(0, owner).invoke();
        assertTrue(first instanceof SavedStateHandlesVM);
        assertSame(first, new SwitchingSupplier(0, owner).invoke());
        // An owner that is not a ViewModelStoreOwner fails the cast.
        assertThrows(ClassCastException.class, () -> new SwitchingSupplier(0, "x").invoke());
    }

    @Test
    public void factoryRejectsUnknownClassesAndMissingExtras() {
        ViewModelInitializerFactory factory =
                new ViewModelInitializerFactory(new ViewModelInitializer(SavedStateHandlesVM.class));
        assertEquals("No initializer set for given class androidx.lifecycle.ViewModel",
                assertThrows(IllegalArgumentException.class,
                        () -> factory.create(ViewModel.class, new MutableCreationExtras())).getMessage());
        // The one-argument create, without creation extras, is not supported.
        assertThrows(UnsupportedOperationException.class, () -> factory.create(SavedStateHandlesVM.class));
    }

    Object layout(int smallestWidth, int orientation) {
        Context app = RuntimeEnvironment.getApplication();
        // The configuration is copied, so changing it leaves the application's own configuration
        // alone.
        Configuration c = new Configuration(app.getResources().getConfiguration());
        c.smallestScreenWidthDp = smallestWidth;
        c.orientation = orientation;
        // The view is built on a context with the changed configuration, and the supplier reads
        // the layout from that context.
        return new SwitchingSupplier(1, new RatingView(app.createConfigurationContext(c), null)).invoke();
    }

    @Test
    public void screenLayoutBySmallestWidthAndOrientation() {
        // A width below 600 gives a phone layout, 600 to 719 a 7-inch tablet and 720 or more a
        // 10-inch tablet. Orientation picks portrait or landscape within each.
        assertEquals(PHONE_PORTRAIT, layout(599, ORIENTATION_PORTRAIT));
        assertEquals(PHONE_LANDSCAPE, layout(599, ORIENTATION_LANDSCAPE));
        assertEquals(TABLET_7_PORTRAIT, layout(600, ORIENTATION_PORTRAIT));
        assertEquals(TABLET_7_LANDSCAPE, layout(719, ORIENTATION_LANDSCAPE));
        assertEquals(TABLET_10_PORTRAIT, layout(720, ORIENTATION_PORTRAIT));
        assertEquals(TABLET_10_LANDSCAPE, layout(720, ORIENTATION_LANDSCAPE));
        // Square orientation, whose value is 3, matches no layout, and both numbers appear in the
        // message.
        assertEquals("Device type is undefined: 720, 3",
                assertThrows(RuntimeException.class, () -> layout(720, ORIENTATION_SQUARE)).getMessage());
    }
}
