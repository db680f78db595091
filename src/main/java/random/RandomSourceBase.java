/*
 * Implements both random calls by asking the subclass for a Random on each call and delegating to
 * it.
 */
package random;

import java.util.Random;

public abstract class RandomSourceBase extends RandomSource {

  public abstract Random newRandom();

  @Override
  public final int nextInt2() {
    return newRandom().nextInt();
  }

  @Override
  public final int nextBoundedInt(int bound) {
    return newRandom().nextInt(bound);
  }
}
