/*
 * Base random source with two shared instances: DEFAULT, which forwards every call to platform,
 * and platform, which PlatformSupport supplies.
 */
package random;

import runtime.PlatformSupport;

public abstract class RandomSource {
    public static final RandomWrapper DEFAULT;
    public static final RandomSource platform;

    public abstract int nextBoundedInt();

    public abstract int nextInt();

    static {
        RandomWrapper rndWrp = new RandomWrapper(0);
        DEFAULT = rndWrp;
        platform = PlatformSupport.implementation.defaultRandom();
    }
}
