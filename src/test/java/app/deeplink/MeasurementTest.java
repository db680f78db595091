/*
 * Runs each suspend block built around MeasurementFutures and checks its effect on the
 * MeasurementManager it wraps: loadAds returns the value the manager was built with, resolveUri
 * records the URI as a trigger, and resolveUriEvent records the URI with its motion event as a
 * source.
 */
package app.deeplink;

import static org.junit.Assert.*;

import android.net.Uri;
import android.view.MotionEvent;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import measurement.MeasurementManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class MeasurementTest {
    // runBlocking takes a suspending block, which Java sees as a Function2 of scope and
    // continuation. That is why the returned block is cast to the raw type.
    static Object run(Object block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    @Test
    public void blocksCallTheMeasurementManager() throws Exception {
        MeasurementManager manager = new MeasurementManager(1);
        MeasurementFutures futures = new MeasurementFutures(manager);
        // The manager is built with 1, and loadAds hands back that same 1.
        assertEquals(1, run(AdsLoadContinuationKt.loadAds(futures)));

        Uri uri = Uri.parse("https://a/t");
        run(ResolveUriContinuationKt.resolveUri(futures, uri));
        assertEquals(java.util.Collections.singletonList(uri), manager.getTriggers());

        MotionEvent event = MotionEvent.obtain(0, 0, 0, 0f, 0f, 0);
        run(ResolveUriEventContinuationKt.resolveUriEvent(futures, uri, event));
        assertEquals(new Pair<>(uri, event), manager.getSources().get(0));
    }
}
