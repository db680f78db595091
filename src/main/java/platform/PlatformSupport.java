package platform;

import android.os.Build;

import random.RandomSource;

/**
 * Platform-dependent choices. current picks the default random source once, for RandomSource.
 */
public class PlatformSupport {
  public static final PlatformSupport current = new PlatformSupport();

  /**
   * ThreadLocalRandom on Android 14 (API 34) and later; on older versions a java.util.Random kept
   * per thread, since there ThreadLocalRandom may be seeded alike in every app process.
   */
  public RandomSource defaultRandom() {
    if (Build.VERSION.SDK_INT >= 34) {
      return new app.random.ThreadLocalRandomSource();
    }
    return new random.ThreadLocalRandomSource();
  }
}
