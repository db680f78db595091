/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread draws from its own generator.
 * Calling setSeed on it throws UnsupportedOperationException.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

import random.RandomSourceBase;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final Random newRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();

        Intrinsics.checkNotNullExpressionValue(random, "current()");

        return random;
    }
}
