/*
 * Singleton entry point whose defaultRandom returns a new StorageRandom on each call rather than a
 * shared one.
 */
package runtime;

import random.RandomSource;
import random.StorageRandom;

/**
 * What the platform provides; its default random gives each thread its own Random.
 */
public final class PlatformSupport {
    public static final PlatformSupport implementation = new PlatformSupport();

    public final RandomSource defaultRandom() {
        return new StorageRandom();
    }
}
