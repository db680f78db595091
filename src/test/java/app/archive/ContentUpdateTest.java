/*
 * Drives the content updater through the intro screen against the local content server, whose
 * version, archive and request count each test sets or reads. The tests cover a start without a
 * network and a retry once online, an archive with an entry outside the files directory, the
 * once-a-day version check kept in data/update.txt, and the catalog parsed from the served content
 * with favourites from the preferences. Activities are reopened through open so that only one
 * lives at a time, and the server is put back after each test.
 */
package app.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import ange.apps.tutorials.origy.App;
import ange.apps.tutorials.origy.AppActivity;
import ange.apps.tutorials.origy.AppTestBase;

import app.catalog.IntroFragment;
import app.catalog.TopicsFragment;

import contentserver.ContentServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Pair;

import model.ContentSpec;
import model.SizedMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;

import screens.BaseIntroFragment;

/** The content updater from the intro screen: offline start and retry, unsafe archives, the daily check, the catalog. */
@RunWith(RobolectricTestRunner.class)
public class ContentUpdateTest extends AppTestBase {
    /**
     * The activity opened last; open destroys it before starting the next one.
     */
    private ActivityController<AppActivity> controller;

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    @After
    public void restoreServer() throws Exception {
        // Tests change the server's version and archive, and putting both back keeps later tests
        // on the stock content.
        server.version = 1;
        server.archive = ContentServer.zip(new File("stubs/content"));
    }

    /** Starts the app, after closing the activity started before once its job has ended. */
    private AppActivity open() {
        // Waiting for runningJob to clear means no download job from the previous start is still
        // running when the next activity starts.
        if (controller != null) {
            idleUntil(() -> BaseIntroFragment.runningJob == null);
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        return controller.get();
    }

    /**
     * The failed state: the error title, the retry button shown, and progress hidden as INVISIBLE
     * rather than GONE.
     */
    private static void assertError(IntroFragment intro) {
        idleUntil(() -> intro.titleView.getText().toString().equals("Download failed"));
        assertEquals(View.VISIBLE, intro.retryButton.getVisibility());
        assertEquals(View.INVISIBLE, intro.progressView.getVisibility());
    }

    @Test
    public void offlineStartShowsRetryThatWorksOnceOnline() {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network, the download fails without requesting the archive, which the
        // unchanged request count shows.
        shadowOf(manager).setDefaultNetworkActive(false);
        int requests = server.archiveRequests;
        AppActivity activity = open();
        IntroFragment intro = waitFor(activity, IntroFragment.class);
        assertError(intro);
        assertEquals(requests, server.archiveRequests);

        shadowOf(manager).setDefaultNetworkActive(true);
        // The monitor follows its network callback, so each registered callback is told that a
        // network is available before the retry.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // The size text is taken before the retry because it is checked after the topics screen
        // has replaced the intro.
        TextView size = intro.sizeText;
        intro.retryButton.performClick();
        waitFor(activity, TopicsFragment.class);
        assertEquals(requests + 1, server.archiveRequests);
        // The size text must be digits, one decimal digit and " Mb", followed by the fixed " ~130
        // Mb".
        assertTrue(size.getText().toString().matches("\\d+\\.\\d Mb ~130 Mb"));
    }

    @Test
    public void archiveEntryOutsideFilesDirIsRefused() throws Exception {
        File files = app().getFilesDir();
        // a sibling whose name starts with the files dir's name
        String outside = "../" + files.getName() + "2/";
        // Builds an in-memory zip with that directory entry and a file below it. Compared by
        // string prefix alone, both would look like paths inside the files directory.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(outside));
            zip.putNextEntry(new ZipEntry(outside + "evil.txt"));
            zip.write('x');
        }
        server.archive = bytes.toByteArray();
        assertError(waitFor(open(), IntroFragment.class));
        // The sibling directory was never created, and the refused archive left no data.txt in the
        // files directory either.
        assertFalse(new File(files.getParentFile(), files.getName() + "2").exists());
        assertFalse(new File(files, "data.txt").exists());
    }

    @Test
    public void dailyCheckDownloadsOnlyANewerVersion() throws Exception {
        // The first open downloads version 1 and writes update.txt: the last check time in
        // milliseconds on the first line and the version on the second.
        waitFor(open(), TopicsFragment.class);
        File update = new File(app().getFilesDir(), "data/update.txt");
        int requests = server.archiveRequests;
        server.version = 2;
        waitFor(open(), TopicsFragment.class);
        // Raising the server to version 2 changes nothing while the last check is less than a day
        // old.
        assertEquals("checked less than a day ago", requests, server.archiveRequests);
        // Two rounds, each moving the check time back one day and one minute. The first finds
        // version 2 newer and downloads once. The second finds version 2 already stored and
        // downloads nothing. Both rounds rewrite the check time and keep version "2".
        for (int downloads : new int[] {1, 0}) {
            List<String> lines = Files.readAllLines(update.toPath());
            // 86400000 ms is one day, and the extra 60000 ms puts the time clearly past that
            // threshold.
            long dayAgo = System.currentTimeMillis() - 86400000L - 60000L;
            Files.write(update.toPath(), Arrays.asList(String.valueOf(dayAgo), lines.get(1)));
            requests = server.archiveRequests;
            waitFor(open(), TopicsFragment.class);
            assertEquals(requests + downloads, server.archiveRequests);
            lines = Files.readAllLines(update.toPath());
            assertTrue(Long.parseLong(lines.get(0)) > dayAgo + 60000L);
            assertEquals("2", lines.get(1));
        }
    }

    @Test
    public void catalogLoadsKindsTitlesAndStoredFavourites() {
        waitFor(open(), TopicsFragment.class);
        // Favourites are stored as pairs, and the second open reloads the catalog with them. The
        // marks below show item 3 of the first list and item 2 of the second list as favourites.
        app().getPrefs().setFavorites(Arrays.asList(new Pair<>(1, 3), new Pair<>(2, 2)));
        waitFor(open(), TopicsFragment.class);
        DataUpdater content = app().getContent();
        assertEquals(3, content.products.size());
        // Titles are maps from language code to text.
        assertEquals("{en=Animals, de=Tiere}", content.topics.get(0).title.toString());
        List<ContentSpec> animals = content.contents.get("animals");
        ContentSpec crane = animals.get(0);
        // The crane is a plain ContentSpec with 3 steps, while the fox is a SizedMedia of 640 by
        // 360 with 1 step.
        assertFalse(crane instanceof SizedMedia);
        assertEquals(3, crane.steps);
        assertEquals("{en=Crane, de=Kranich}", crane.titles.toString());
        SizedMedia fox = (SizedMedia) animals.get(2);
        assertEquals(Arrays.asList(640, 360, 1), Arrays.asList(fox.width, fox.height, fox.steps));
        List<String> marks = new ArrayList<>();
        // Walks every list in map order and encodes each item as its id, plus n when new and f
        // when favourite; for example, 2nf is a new favourite with id 2.
        for (List<ContentSpec> items : content.contents.values()) {
            for (ContentSpec item : items) {
                marks.add(item.id + (item.isNew ? "n" : "") + (item.isFavorite() ? "f" : ""));
            }
        }
        assertEquals(Arrays.asList("1", "2n", "3f", "1", "2nf"), marks);
    }
}
