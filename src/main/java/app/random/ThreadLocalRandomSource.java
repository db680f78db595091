package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import lang.Checks;

import random.RandomSourceBase;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final Random newRandom() {
        ThreadLocalRandom random = ThreadLocalRandom.current();

        Checks.valueNotNull(random, "current()");

        return random;
    }
}
