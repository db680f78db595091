package threads;

import java.util.Random;

/**
 * A ThreadLocal whose first value on each thread is chosen by kind: 8 gives a new java.util.Random;
 * any other kind gives null.
 */
public final class IndexedThreadLocal extends ThreadLocal<Object> {
  public final int kind;

  public IndexedThreadLocal(int kind) {
    this.kind = kind;
  }

  @Override
  protected Object initialValue() {
    switch (this.kind) {
      case 8:
        return new Random();
      default:
        return null;
    }
  }
}
