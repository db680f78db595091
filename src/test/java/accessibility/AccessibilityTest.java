/*
 * Checks three accessibility and back-navigation adapters under Robolectric: a node provider that
 * hands out the platform nodes held by its delegate's wrappers, a touch-exploration listener that
 * sets a dropdown field's accessible view, and the registration of a back callback. Each test
 * builds its collaborators by hand, with inline delegates or dispatchers, and asserts what reaches
 * the platform objects.
 */
package accessibility;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AutoCompleteTextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;
import app.tutorials.ui.TutorialsClickHandler;
import compat.NodeProviderDelegate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import textfield.DropdownMenuController;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityTest {
    @Test
    public void providerUnwrapsDelegateNodes() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        // The delegate gives a node only for id 5, the same node for any focus, and reports only
        // action 16 as performed. The assertions below therefore show that the provider passes
        // these answers through, handing back the wrapped platform node itself.
        NodeProviderWrapper provider = new ExtraDataNodeProvider(new NodeProviderDelegate() {
            public NodeInfoWrapper createNode(int id) { return id == 5 ? new NodeInfoWrapper(node) : null; }
            public NodeInfoWrapper findFocusedNode(int focus) { return new NodeInfoWrapper(node); }
            public boolean performNodeAction(int id, int action, Bundle args) { return action == 16; }
        });
        assertSame(node, provider.createAccessibilityNodeInfo(5));
        assertNull(provider.createAccessibilityNodeInfo(6));
        assertSame(node, provider.findFocus(1));
        // A delegate that overrides nothing makes findFocus return null rather than a node.
        assertNull(new NodeProviderWrapper(new NodeProviderDelegate() { }).findFocus(1));
        assertTrue(provider.performAction(5, 16, null));
    }

    @Test
    public void touchExplorationHidesAccessibleViewOfNonEditableField() {
        Context context = RuntimeEnvironment.getApplication();
        AutoCompleteTextView field = new AutoCompleteTextView(context);
        // TYPE_NULL makes the field non-editable, and in that case touch exploration sets the
        // accessible view's importance to NO.
        field.setInputType(InputType.TYPE_NULL);
        View accessible = new View(context);
        TutorialsClickHandler handler = new TutorialsClickHandler(0, new DropdownMenuController(field, accessible));
        TouchExplorationListener listener = new TouchExplorationListener(handler);
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, accessible.getImportantForAccessibility());
        listener.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, accessible.getImportantForAccessibility());

        // Once the field takes text, turning exploration on leaves the view important for
        // accessibility.
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, accessible.getImportantForAccessibility());
        // Two listeners built over the same handler compare equal and give the same hash.
        assertEquals(listener, new TouchExplorationListener(handler));
        assertEquals(listener.hashCode(), new TouchExplorationListener(handler).hashCode());
    }

    @Test
    public void backCallbackRegisteredAsOverlay() {
        // The fake dispatcher records the priority and callback it receives, so the assertion sees
        // exactly what registerBackCallback passed on.
        Object[] registered = new Object[2];
        OnBackInvokedCallback callback = () -> { };
        BackInvokedCompat.registerBackCallback(new OnBackInvokedDispatcher() {
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback cb) {
                registered[0] = priority;
                registered[1] = cb;
            }
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback cb) { }
        }, callback);
        assertArrayEquals(new Object[] {OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback}, registered);
    }
}
