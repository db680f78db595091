/*
 * Checks that HandlerExecutor posts each task to the Handler passed to d_2, and drops tasks once
 * that Handler's looper has quit.
 */
package handler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import androidx.activity.result.d_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {
    @Test
    public void postsToTheHandlerAndDropsTasksOfAQuitLooper() throws Exception {
        int[] runs = {0};
        new HandlerExecutor(new d_2("main", new Handler(Looper.getMainLooper()), null)).execute(() -> runs[0]++);
        // Only queued so far; the task runs when the main looper is idled.
        assertEquals(0, runs[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);

        HandlerThread thread = new HandlerThread("quit");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        thread.quit();
        // Waiting for the thread to end ensures its looper has stopped before execute posts to it.
        thread.join();
        new HandlerExecutor(new d_2("quit", handler, null)).execute(() -> runs[0]++);
        assertEquals(1, runs[0]);
    }
}
