/*
 * Drives the real app activity under Robolectric to test tutorial pages end to end. Helpers find
 * list rows by their text, open a topic and then one of its tutorials, and wait until the page
 * fragment has its pageState. Tests cover the page's step controls, favouriting gated by a
 * rewarded ad, interstitial counting and the hint dialog, random opening, an ad-gated tutorial
 * behind a wait dialog, and the fall back to the intro screen when content is gone. Ad fill is
 * switched through the shared MobileAdsSingleton, and counters are read from the activity's
 * preferences.
 */
package app.catalog;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import ange.apps.tutorials.origy.AppActivity;
import ange.apps.tutorials.origy.AppTestBase;
import ange.apps.tutorials.origy.R;
import adservice.MobileAdsSingleton;
import adunits.LoadedAd;
import kotlin.Pair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.Arrays;
import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/** Tutorial pages reached from the topics screen and its lists. */
@RunWith(RobolectricTestRunner.class)
public class TutorialPageTest extends AppTestBase {
    /**
     * Waits until the list has an adapter and at least one child, then lays it out by hand and
     * returns the first child whose texts contain the given text. Only children that are currently
     * laid out are searched.
     */
    static View row(RecyclerView list, String text) {
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        // Measuring and laying out by hand gives the list a size, so its rows are bound before
        // they are searched.
        list.measure(1080, 5000);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // The failure message lists every text in the list, which shows which rows were there.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Waits for a fragment of the given type and returns the list with id recyclerView inside its
     * view.
     */
    static RecyclerView rows(AppActivity a, Class<? extends androidx.fragment.app.Fragment> type) {
        return waitFor(a, type).getView().findViewById(R.id.recyclerView);
    }

    /** Opens the tutorial of the given topic from the topics screen. */
    static TutorialPageFragment open(AppActivity a, String topic, String tutorial) {
        // Two clicks in order: the topic row opens the tutorials list, and the tutorial row there
        // opens the page.
        row(rows(a, TopicsFragment.class), topic).performClick();
        row(rows(a, TutorialsFragment.class), tutorial).performClick();
        return page(a);
    }

    static TutorialPageFragment page(AppActivity a) {
        TutorialPageFragment page = waitFor(a, TutorialPageFragment.class);
        // A non-null pageState is what marks the page as loaded.
        idleUntil(() -> page.pageState != null);
        return page;
    }

    static void assertControls(TutorialPageFragment p, String counter, int previous, int next, int finish) {
        assertEquals(counter, p.counterView.getText().toString());
        // The three visibilities are compared as a single list, so one failure shows all of them
        // together.
        assertEquals(Arrays.asList(previous, next, finish), Arrays.asList(p.previousButton.getVisibility(), p.nextButton.getVisibility(), p.finishView.getVisibility()));
    }

    static void filter(AppActivity a, int button) {
        // The filter buttons are looked up inside the row that shows "Random" in the topics list.
        row(rows(a, TopicsFragment.class), "Random").findViewById(button).performClick();
    }

    static int prefInt(AppActivity a, String key) {
        // A key that was never written reads as 0.
        return a.getPrefs().prefs.getInt(key, 0);
    }

    @Test
    public void stepsThroughTheTutorialAndTogglesControls() {
        AppActivity a = start();
        TutorialPageFragment p = open(a, "Flowers", "Tulip");
        // On the first of two steps, previous is invisible and finish is gone. On the last step,
        // next is invisible and finish shows.
        assertControls(p, "1/2", View.INVISIBLE, View.VISIBLE, View.GONE);
        p.nextButton.performClick();
        assertControls(p, "2/2", View.VISIBLE, View.INVISIBLE, View.VISIBLE);
        p.previousButton.performClick();
        assertControls(p, "1/2", View.INVISIBLE, View.VISIBLE, View.GONE);
        // Tapping the photo hides the counter and the step buttons, and a second tap shows them
        // again.
        p.photoView.performClick();
        assertEquals(View.INVISIBLE, p.counterView.getVisibility());
        assertEquals(View.INVISIBLE, p.nextButton.getVisibility());
        p.photoView.performClick();
        assertEquals(View.VISIBLE, p.counterView.getVisibility());
        // The leading button leads back to the tutorials list.
        p.leadingButton.performClick();
        waitFor(a, TutorialsFragment.class);
    }

    @Test
    public void favouriteNeedsTheRewardedAd() {
        AppActivity a = start();
        TutorialPageFragment p = open(a, "Animals", "Crane");
        // With fill off the rewarded ad fails, so a toast appears and nothing is saved as a
        // favourite.
        MobileAdsSingleton.getInstance().fill = false;
        p.favoriteButton.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The video could not be shown, try again later", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), a.getPrefs().getFavorites());
        MobileAdsSingleton.getInstance().fill = true;
        p.favoriteButton.performClick();
        idleUntil(() -> p.pageState.content.isFavorite());
        // Once the ad is filled the favourite is stored as the pair shown and the button switches
        // to the favorite_on_image drawable.
        assertEquals(Collections.singletonList(new Pair<>(1, 1)), a.getPrefs().getFavorites());
        assertEquals(R.drawable.favorite_on_image, shadowOf(p.favoriteButton.getDrawable()).getCreatedFromResId());
        p.leadingButton.performClick();
        waitFor(a, TutorialsFragment.class);
        // Back returns to the topics screen, where the favourite filter lists the tutorial.
        a.getOnBackPressedDispatcher().onBackPressed();
        filter(a, R.id.buttonFavorite);
        row(rows(a, TutorialsFragment.class), "Crane");
    }

    @Test
    public void openingsCountTowardInterstitialsAndTheHintShowsUntilConfirmed() {
        ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity a = c.get();
        TutorialPageFragment p = open(a, "Animals", "Crane");
        // The first opening loads an ad, counts 1 in interstitial_count and shows a dialog.
        LoadedAd first = a.getAdManager().loadedAd;
        assertNotNull(first);
        assertEquals(1, prefInt(a, "interstitial_count"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        p.leadingButton.performClick();
        row(rows(a, TutorialsFragment.class), "Crane").performClick();
        page(a);
        // On the second opening a different ad object is loaded and the counter reads 0 again.
        idleUntil(() -> a.getAdManager().loadedAd != null && a.getAdManager().loadedAd != first);
        assertEquals(0, prefInt(a, "interstitial_count"));
        AlertDialog hint = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the hint stores visibility_dialog_shown, and the part after this checks that
        // no new dialog shows once the activity is recreated.
        idleUntil(() -> a.getPrefs().prefs.getBoolean("visibility_dialog_shown", false));
        int shown = ShadowDialog.getShownDialogs().size();
        AppActivity recreated = c.recreate().get();
        page(recreated);
        assertEquals(0, prefInt(recreated, "interstitial_count"));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void randomOpensAPageAndCountsTheOpening() {
        // Fill is switched off before the activity starts.
        MobileAdsSingleton.getInstance().fill = false;
        AppActivity a = start();
        filter(a, R.id.buttonRandom);
        page(a);
        assertEquals(1, prefInt(a, "content_opening_count"));
    }

    @Test
    public void adGatedTutorialWaitsThenShowsTheAdThenThePageAlsoAfterRecreation() {
        ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
        waitFor(c.get(), TopicsFragment.class);
        idleUntil(() -> c.get().getAdManager().isLoaded());
        // The first activity waits for an ad load before recreation, and the recreated activity
        // then waits for its own ad to load.
        AppActivity a = c.recreate().get();
        filter(a, R.id.buttonNew);
        idleUntil(() -> a.getAdManager().isLoaded());
        LoadedAd ad = a.getAdManager().loadedAd;
        row(rows(a, TutorialsFragment.class), "Frog").performClick();
        // Clicking the gated tutorial shows a "Please wait" dialog while the tutorials list stays
        // on screen. Confirming the dialog opens the page, and then another ad is loaded.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(texts(wait.getWindow().getDecorView()).contains("Please wait"));
        assertTrue(screen(a) instanceof TutorialsFragment);
        ((AlertDialog) wait).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Frog", page(a).pageState.content.titles.get("en"));
        idleUntil(() -> a.getAdManager().loadedAd != null && a.getAdManager().loadedAd != ad);
    }

    @Test
    public void pageWithoutContentGoesToTheIntro() {
        ActivityController<AppActivity> c = Robolectric.buildActivity(AppActivity.class).setup();
        // This tutorial's page shows its finish control as soon as it opens.
        assertEquals(View.VISIBLE, open(c.get(), "Animals", "Fox (640x360)").finishView.getVisibility());
        // After the topics are cleared, recreation lands on IntroFragment.
        c.get().getContent().topics.clear();
        waitFor(c.recreate().get(), IntroFragment.class);
    }
}
