/*
 * Base for random-number sources; the default comes from current platform support, and the
 * serializable instance forwards to it.
 */
package random;

import platform.PlatformSupport;

public abstract class RandomSource {
  public static final SerializableRandomSource serializableInstance = new SerializableRandomSource();
  public static final RandomSource defaultSource = PlatformSupport.current.defaultRandom();

  public abstract int nextInt2();
  public abstract int nextBoundedInt(int bound);
}
