/*
 * Tests TutorialsClickHandler, whose action is chosen by an integer kind and an owner object. With
 * a view as owner, commitContent sends IME content to the view's receive-content listener and
 * reports whether the view took it. Kinds 7 to 10 return the owner as a fragment of a fixed type.
 * With a FragmentManager as owner, back pops its back stack, and with an AdsController, onAdLoaded
 * completes its loaded signal.
 */
package app.tutorials.ui;

import static org.junit.Assert.*;

import ads.AdsController;
import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.*;
import app.catalog.*;
import com.google.android.gms.internal.ads.yr;
import java.util.*;
import kotlinx.coroutines.CompletableDeferredKt;
import navigation.ActionHandlers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialsClickHandlerTest {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void commitContentHandsTheImeContentToTheView() {
        Uri uri = Uri.parse("content://com.example/img/1");
        InputContentInfoCompat info = new InputContentInfoCompat(uri,
                new ClipDescription("img", new String[] {"image/png"}), null);
        View view = new View(activity);
        List<ContentInfoCompat> received = new ArrayList<>();
        // The listener keeps every payload it is given, and returning null tells the view that all
        // of it was used.
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return null;
        });
        assertTrue(new TutorialsClickHandler(0, view).commitContent(info, 0, null));
        // The content arrives marked as coming from an input method, with the URI as its first
        // clip item and no extras when none were passed.
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, received.get(0).getSource());
        assertEquals(uri, received.get(0).getClip().getItemAt(0).getUri());
        assertNull(received.get(0).getExtras());

        Bundle extras = new Bundle();
        extras.putString("k", "v");
        new TutorialsClickHandler(0, view).commitContent(info, 1, extras);
        Bundle sent = received.get(1).getExtras();
        assertEquals("v", sent.getString("k"));
        // Extras passed by the caller reach the view together with the input content info stored
        // under this key.
        assertNotNull(sent.getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        assertEquals(1, extras.size()); // the caller's bundle is copied, not changed

        // A view with no receive-content listener makes commitContent return false.
        assertFalse(new TutorialsClickHandler(0, new View(activity)).commitContent(info, 0, null));
    }

    Fragment screen(int kind, Object owner) {
        // The handler is wrapped by ActionHandlers.create, and asking for the fragment returns
        // what the handler's kind yields.
        return ActionHandlers.create(new TutorialsClickHandler(kind, owner)).createFragment(new FragmentFactory());
    }

    @Test
    public void createScreenReturnsTheOwnerOfTheKindsType() {
        Fragment[] owners = {new IntroFragment(), new ProductsFragment(), new SettingsFragment(), new TopicsFragment()};
        for (int i = 0; i < 4; i++) {
            // Kinds 7 to 10 line up with intro, products, settings and topics, and each returns
            // the owner itself.
            assertSame(owners[i], screen(7 + i, owners[i]));
        }
        // Kind 7 with an owner of another fragment type fails the cast.
        assertThrows(ClassCastException.class, () -> screen(7, owners[1]));
    }

    @Test
    public void backPopsTheFragmentBackStack() {
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(new Fragment(), "f").addToBackStack(null).commit();
        fm.executePendingTransactions();
        assertEquals(1, fm.getBackStackEntryCount());
        // Kind 0 with a FragmentManager as owner pops the one entry on the back stack.
        new TutorialsClickHandler(0, fm).onBackPressed();
        assertEquals(0, fm.getBackStackEntryCount());
    }

    @Test
    public void adLoadedCompletesTheLoadedSignal() {
        AdsController ads = new AdsController();
        new TutorialsClickHandler(0, ads).onAdLoaded(new yr("unit")); // no signal: nothing
        // Once the signal exists, a loaded ad completes it with TRUE.
        ads.loadedSignal = CompletableDeferredKt.CompletableDeferred(null);
        new TutorialsClickHandler(0, ads).onAdLoaded(new yr("unit"));
        assertEquals(Boolean.TRUE, ads.loadedSignal.getCompleted());
    }
}
