/*
 * Checks which random source the platform gives: on API 35 the shared ThreadLocalRandom, below API
 * 34 a source keeping one Random per thread, plus the bounds of nextBoundedInt.
 */
package random;

import static org.junit.Assert.*;

import android.os.Build;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import platform.PlatformSupport;

@RunWith(RobolectricTestRunner.class)
public class RandomSourceTest {
    @Test
    public void defaultSourceOnApi35UsesThreadLocalRandom() throws Exception {
        RandomSourceBase source = (RandomSourceBase) RandomSource.defaultSource;
        // Two classes are named ThreadLocalRandomSource; the API 35 one is in app.random, the
        // other in random.
        assertTrue(source instanceof app.random.ThreadLocalRandomSource);
        assertSame(ThreadLocalRandom.current(), source.newRandom());
        int n = RandomSource.serializableInstance.nextBoundedInt(10);
        assertTrue(n >= 0 && n < 10);
        // A bound of 0 leaves no value to return and is rejected.
        assertThrows(IllegalArgumentException.class, () -> RandomSource.serializableInstance.nextBoundedInt(0));
        // Must serialize without throwing.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(RandomSource.serializableInstance);
    }

    @Test
    public void beforeApi34OneRandomPerThread() throws Exception {
        RandomSourceBase source;
        assertNotNull(RandomSource.defaultSource); // initialised on API 35 first
        // SDK_INT is patched so defaultRandom takes its older-platform path; the finally restores
        // 35 for later code.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        try {
            source = (RandomSourceBase) PlatformSupport.current.defaultRandom();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertTrue(source instanceof random.ThreadLocalRandomSource);
        Random mine = source.newRandom();
        // Repeated calls on one thread return the same Random.
        assertSame(mine, source.newRandom());
        Random[] other = new Random[1];
        Thread thread = new Thread(() -> other[0] = source.newRandom());
        thread.start();
        thread.join();
        assertNotNull(other[0]);
        assertNotSame(mine, other[0]);
        // With bound 1 the only value in [0, 1) is 0.
        assertEquals(0, source.nextBoundedInt(1));
    }
}
