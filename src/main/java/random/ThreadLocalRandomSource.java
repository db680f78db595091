package random;

import kotlin.jvm.internal.Intrinsics;

import threads.IndexedThreadLocal;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSourceBase {
  public final IndexedThreadLocal storage = new IndexedThreadLocal(8);

  /**
   * Returns the Random held in storage, passing it through Intrinsics before the cast.
   */
  @Override
  public final Random newRandom() {
    Object value = storage.get();
    Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
    return (Random) value;
  }
}
