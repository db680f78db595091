package ange.apps.tutorials.origy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adservice.MobileAdsSingleton;

import contentserver.ContentServer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import screens.BaseIntroFragment;

/** Starts the content server stand-in and the app, and waits for what the app shows. */
public abstract class AppTestBase {
    protected static ContentServer server;

    @BeforeClass
    public static void serve() throws Exception {
        if (server == null) {
            server = new ContentServer(new File("stubs/content"));
        }
        server.version = 1;
        server.archive = ContentServer.zip(new File("stubs/content"));
        System.setProperty("origy.data.url", server.url());
    }

    @After
    public void reset() {
        Job job = BaseIntroFragment.runningJob;
        if (job != null) {
            job.cancel(null);
        }
        BaseIntroFragment.runningJob = null;
        // A job past COMPLETED has cleared runningJob but still reports READY: keep it from the next test.
        ((App) RuntimeEnvironment.getApplication()).content.listener = null;
        MobileAdsSingleton sdk = MobileAdsSingleton.getInstance();
        sdk.fill = true;
        sdk.service = null;
        sdk.requestConfiguration = new MobileAdsSingleton().requestConfiguration;
        com.bumptech.glide.AppGlobals.userAge = 18;
    }

    protected static AppActivity start() {
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected static Fragment screen(AppActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Waits until the screen of the given class is shown and its view is laid out. */
    protected static <T extends Fragment> T waitFor(AppActivity activity, Class<T> type) {
        idleUntil(() -> type.isInstance(screen(activity)) && screen(activity).getView() != null);
        View root = screen(activity).getView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        return type.cast(screen(activity));
    }

    /** The texts of the visible text views below view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
