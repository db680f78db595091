package platform;

import random.RandomSource;

/**
 * Platform-dependent choices. current picks the default random source once, for RandomSource.
 */
public class PlatformSupport {
  public static final PlatformSupport current = new PlatformSupport();

  /**
   * ThreadLocalRandom off Android and on Android 14 (API 34) and later; on older Android versions a
   * java.util.Random kept per thread, since there ThreadLocalRandom may be seeded alike in every
   * app process.
   */
  public RandomSource defaultRandom() {
    Integer sdkInt = androidSdkInt();
    if (sdkInt == null || sdkInt >= 34) {
      return new app.random.ThreadLocalRandomSource();
    }
    return new random.ThreadLocalRandomSource();
  }

  // Build.VERSION.SDK_INT, or null when the Android classes are not there (plain JVM).
  private static Integer androidSdkInt() {
    try {
      Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
      return value instanceof Integer ? (Integer) value : null;
    } catch (Throwable notAndroid) {
      return null;
    }
  }
}
