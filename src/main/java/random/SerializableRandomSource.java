/*
 * Stateless serializable source that reads RandomSource.defaultSource on every call and delegates
 * to it.
 */
package random;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
  @Override
  public final int nextInt2() {
    return defaultSource.nextInt2();
  }

  @Override
  public final int nextBoundedInt(int bound) {
    return defaultSource.nextBoundedInt(bound);
  }
}
