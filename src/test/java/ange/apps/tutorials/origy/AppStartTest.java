/*
 * Starts the app, checks the intro screen's title once it has text, then waits for the topics
 * screen and compares all of its visible texts in layout order; printing both screens' texts shows
 * what was on screen when a comparison fails.
 */
package ange.apps.tutorials.origy;

import static org.junit.Assert.assertEquals;

import app.catalog.IntroFragment;
import app.catalog.TopicsFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start as a user sees it: the intro screen, then the topics once the content is in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {
    @Test
    public void startsAtIntroThenTopics() {
        AppActivity activity = start();
        IntroFragment intro = waitFor(activity, IntroFragment.class);
        // The title is filled after the fragment's view exists, so the test waits for non-empty
        // text before reading it.
        idleUntil(() -> intro.titleView.getText().length() > 0);
        System.out.println("Intro screen: " + texts(intro.getView()));
        assertEquals("Checking the tutorials", intro.titleView.getText().toString());
        TopicsFragment topics = waitFor(activity, TopicsFragment.class);
        System.out.println("Topics screen: " + texts(topics.getView()));
        assertEquals(Arrays.asList("Origami", "New", "Random", "Favourites", "Topics", "Animals", "Flowers", "More apps", "More"), texts(topics.getView()));
    }
}
