/*
 * Drives the app from its topics screen the way a user would: the new, favourite and topic lists,
 * the products and settings screens, store and web links, and the rating prompt shown in a
 * tutorial list. Started activities are not launched but read from Robolectric's record of started
 * intents, and store links are checked by package and by the id query parameter. The helpers run
 * the main looper until the shown fragment's list has an adapter and is laid out, then find rows
 * and titles by their visible texts. The toolbar's navigation button opens products from topics
 * and goes back on other screens.
 */
package app.catalog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ange.apps.tutorials.origy.AppActivity;
import ange.apps.tutorials.origy.AppTestBase;
import ange.apps.tutorials.origy.R;
import app.ui.adapters.BaseHolder;
import app.ui.adapters.ItemAdapter;
import app.ui.adapters.MultiTypeAdapter;
import app.ui.adapters.StatusItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Browsing from the topics screen: the lists, the products and settings screens, the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTestBase {
    /**
     * Prefix of every store URL the app builds; a details page carries the target app's package as
     * the id query parameter.
     */
    static final String STORE = "https://play.google.com/store/apps/";

    @Test
    public void topicsOpenListsAndTheirRows() {
        // Stores one favourite before the start; the favourites list then holds only Frog.
        prefs().edit().putString("favorites", "1:2").commit();
        AppActivity a = topics();
        a.findViewById(R.id.buttonNew).performClick();
        assertEquals(Arrays.asList("Frog", "Lily"), titles(a));
        back(a);
        list(a, TopicsFragment.class);
        a.findViewById(R.id.buttonFavorite).performClick();
        assertEquals(Arrays.asList("Frog"), titles(a));
        back(a);
        row(list(a, TopicsFragment.class), "Animals").performClick();
        RecyclerView rv = list(a, TutorialsFragment.class);
        // Titles of sized media carry their dimensions, as in Fox (640x360).
        assertEquals(Arrays.asList("Crane", "Frog", "Fox (640x360)"), titles(a));
        View frog = row(rv, "Frog");
        // Frog's row shows its difficulty and both its mark and favourite views, while Crane,
        // neither new nor favourite, has both views GONE.
        assertTrue(texts(frog).contains("Medium"));
        assertEquals(View.VISIBLE, frog.findViewById(R.id.markView).getVisibility());
        assertEquals(View.VISIBLE, frog.findViewById(R.id.favoriteView).getVisibility());
        View crane = row(rv, "Crane");
        assertEquals(View.GONE, crane.findViewById(R.id.markView).getVisibility());
        assertEquals(View.GONE, crane.findViewById(R.id.favoriteView).getVisibility());
    }

    @Test
    public void topicsStripToolbarAndMenu() {
        AppActivity a = topics();
        // The first product in the topics strip opens its store page directly.
        a.findViewById(R.id.productView1).performClick();
        assertStore(started(a), "com.example.paperplanes");
        a.findViewById(R.id.moreButton).performClick();
        list(a, ProductsFragment.class);
        back(a);
        list(a, TopicsFragment.class);
        // On the topics screen, the navigation button opens the products screen instead of going
        // back.
        navigation(a).performClick();
        list(a, ProductsFragment.class);
        back(a);
        list(a, TopicsFragment.class);
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.settingsItem, 0);
        list(a, SettingsFragment.class);
    }

    @Test
    public void productsSectionsOpenStorePages() {
        AppActivity a = topics();
        navigation(a).performClick();
        RecyclerView rv = list(a, ProductsFragment.class);
        // The visible texts are the toolbar title and the two section headers.
        assertEquals(Arrays.asList("More apps", "Our apps", "More from the developer"), texts(rv.getRootView()));
        // Headers at positions 0 and 3 span all 3 columns, while the apps at 1 and 2 and the
        // developer entry at 4 take one cell each.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertStore(started(a), "com.example.papercrafts");
        rv.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent dev = started(a);
        // The developer page opens in the store app, with the developer id in the URL.
        assertEquals("com.android.vending", dev.getPackage());
        assertEquals(STORE + "developer?id=ExampleStudio", dev.getDataString());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) rv.getLayoutManager()).getSpanSizeLookup();
        assertEquals(Arrays.asList(3, 1, 1, 3, 1), Arrays.asList(spans.getSpanSize(0), spans.getSpanSize(1), spans.getSpanSize(2), spans.getSpanSize(3), spans.getSpanSize(4)));
        back(a);
        rv = list(a, TopicsFragment.class);
        // The topics grid has 2 columns; only the topic cards take a single cell, and every other
        // row spans both.
        spans = ((GridLayoutManager) rv.getLayoutManager()).getSpanSizeLookup();
        // buttons, header, Animals, Flowers, header, apps strip
        assertEquals(Arrays.asList(2, 2, 1, 1, 2, 2), Arrays.asList(spans.getSpanSize(0), spans.getSpanSize(1), spans.getSpanSize(2), spans.getSpanSize(3), spans.getSpanSize(4), spans.getSpanSize(5)));
    }

    @Test
    public void settingsRows() {
        AppActivity a = topics();
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.settingsItem, 0);
        RecyclerView rv = list(a, SettingsFragment.class);
        // The settings texts in order; the version row shows its value 5.1.1 under its label.
        assertEquals(Arrays.asList("More apps", "Website", "Share the app", "Rate the app", "Version", "5.1.1", "Privacy policy"), texts(rv));
        row(rv, "5.1.1").performClick();
        // Clicking the version row only shows it as a toast.
        assertEquals("5.1.1", ShadowToast.getTextOfLatestToast());
        row(rv, "Website").performClick();
        assertEquals("https://developer.example/", started(a).getDataString());
        row(rv, "Privacy policy").performClick();
        assertEquals("https://developer.example/privacy-policy/", started(a).getDataString());
        row(rv, "Rate the app").performClick();
        assertStore(started(a), a.getPackageName());
        row(rv, "Share the app").performClick();
        // Sharing starts a wrapping intent whose EXTRA_INTENT is the ACTION_SEND intent; its text
        // is a link with this app's package as its id.
        Intent share = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(a.getPackageName(), Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("id"));
        // More apps leads to products, and two backs return through settings to topics.
        row(rv, "More apps").performClick();
        list(a, ProductsFragment.class);
        back(a);
        list(a, SettingsFragment.class);
        back(a);
        list(a, TopicsFragment.class);
    }

    @Test
    public void ratingPromptAnswers() {
        AppActivity a = topics();
        View prompt = prompt(a);
        // Three rounds. Positive twice completes the rating and opens the store page. Negative
        // then positive completes it and sends feedback by mail. Negative twice leaves it
        // incomplete and sets the opening count to 0.
        prompt.findViewById(R.id.positiveButton).performClick();
        prompt.findViewById(R.id.positiveButton).performClick();
        assertTrue(prefs().getBoolean("rating_completed", false));
        assertStore(started(a), a.getPackageName());
        assertAnswered(a);
        prompt = prompt(a);
        prompt.findViewById(R.id.negativeButton).performClick();
        prompt.findViewById(R.id.positiveButton).performClick();
        assertTrue(prefs().getBoolean("rating_completed", false));
        // The feedback goes through a wrapping intent whose mail intent names the support address
        // first.
        Intent mail = started(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@developer.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertAnswered(a);
        prompt = prompt(a);
        prompt.findViewById(R.id.negativeButton).performClick();
        prompt.findViewById(R.id.negativeButton).performClick();
        assertFalse(prefs().getBoolean("rating_completed", false));
        assertEquals(0, prefs().getInt("content_opening_count", -1));
        assertAnswered(a);
    }

    @Test
    public void storePageFallsBackToBrowserThenToast() {
        AppActivity a = topics();
        // checkActivities(true) makes a start fail when no activity resolves the intent, so with
        // nothing installed the store link ends in a toast.
        shadowOf(a.getApplication()).checkActivities(true);
        a.findViewById(R.id.productView1).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        // The details URL with a referrer naming this package. A browser registered for exactly
        // this URI lets the fallback start an intent with no package set.
        Uri uri = Uri.parse(STORE + "details?id=com.example.paperplanes&referrer=utm_source%3D" + a.getPackageName() + "%26utm_campaign%3Dapp");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, uri), browser);
        a.findViewById(R.id.productView1).performClick();
        Intent intent = started(a);
        assertNull(intent.getPackage());
        assertEquals("com.example.paperplanes", intent.getData().getQueryParameter("id"));
    }

    @Test
    public void adapterRejectsMismatchedHolderAndLayout() {
        ViewGroup parent = list(topics(), TopicsFragment.class);
        // An adapter built with 4 accepts the tutorial row layout. One built with 2 refuses that
        // layout on create, and refuses that holder on bind, each with its own message.
        BaseHolder tutorialRow = new MultiTypeAdapter(4).createHolder(parent, R.layout.item_tutorial);
        MultiTypeAdapter settings = new MultiTypeAdapter(2);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> settings.createHolder(parent, R.layout.item_tutorial));
        assertEquals("Invalid view type provided", e.getMessage());
        e = assertThrows(IllegalArgumentException.class, () -> settings.bindHolder(tutorialRow, 0));
        assertEquals("Invalid holder type provided", e.getMessage());
    }

    static SharedPreferences prefs() {
        // The app's preference file, named origy, opened with mode 0, which is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("origy", 0);
    }

    static AppActivity topics() {
        AppActivity a = start();
        list(a, TopicsFragment.class);
        return a;
    }

    /** Makes the prompt due, opens the new tutorials and returns the prompt's row. */
    static View prompt(AppActivity a) {
        // A rating that is not completed and an opening count of 3 make the prompt due; opening
        // the new list then shows it as a row.
        prefs().edit().putBoolean("rating_completed", false).putInt("content_opening_count", 3).commit();
        a.findViewById(R.id.buttonNew).performClick();
        return row(list(a, TutorialsFragment.class), "Do you like the app?");
    }

    static void assertAnswered(AppActivity a) {
        RecyclerView rv = list(a, TutorialsFragment.class);
        // The prompt row is a StatusItem, so finding none in the adapter shows that the answer
        // removed it.
        for (Object item : ((ItemAdapter) rv.getAdapter()).items) {
            assertFalse(item instanceof StatusItem);
        }
        back(a);
        list(a, TopicsFragment.class);
    }

    static void assertStore(Intent intent, String pkg) {
        assertEquals("com.android.vending", intent.getPackage());
        assertTrue(intent.getDataString().startsWith(STORE + "details?"));
        assertEquals(pkg, intent.getData().getQueryParameter("id"));
    }

    static Intent started(AppActivity a) {
        // Pops the next recorded intent, so each call consumes one; it returns null when none is
        // left.
        return shadowOf(a).getNextStartedActivity();
    }

    /** The shown screen's list, once it has its items and is laid out. */
    static RecyclerView list(AppActivity a, Class<? extends Fragment> type) {
        // A screen's view can exist before its adapter is set. Waiting for the adapter as well
        // avoids reading an empty list, and waitFor then lays the view out so that rows exist.
        idleUntil(() -> type.isInstance(screen(a)) && screen(a).getView() != null
                && ((RecyclerView) screen(a).getView().findViewById(R.id.recyclerView)).getAdapter() != null);
        return waitFor(a, type).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Only laid-out children are searched, so the row must fall within the 5000-pixel-tall layout
     * that waitFor applies.
     */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    static List<String> titles(AppActivity a) {
        RecyclerView rv = list(a, TutorialsFragment.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows without a titleView, such as the rating prompt, are skipped; from the others,
            // the first text under the title is taken.
            View title = rv.getChildAt(i).findViewById(R.id.titleView);
            if (title != null) {
                titles.add(texts(title).get(0));
            }
        }
        return titles;
    }

    /**
     * Takes the first ImageButton child of the shown screen's toolbar, found by its type.
     */
    static View navigation(AppActivity a) {
        Toolbar toolbar = screen(a).getView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation icon");
    }

    /**
     * Back here is a click on the toolbar's navigation icon, not the system back key.
     */
    static void back(AppActivity a) {
        navigation(a).performClick();
    }
}
