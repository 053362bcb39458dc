/*
 * Stateless random source that reads RandomSource.platform on each call; serializing it writes
 * SerializedDefault instead, which reads back as RandomSource.DEFAULT.
 */
package random;

import java.io.Serializable;

public final class RandomWrapper extends RandomSource implements Serializable {
    public RandomWrapper(int i) {
    }

    private final Object writeReplace() {
        return SerializedDefault.INSTANCE;
    }

    @Override
    public final int nextBoundedInt() {
        return RandomSource.platform.nextBoundedInt();
    }

    @Override
    public final int nextInt() {
        return RandomSource.platform.nextInt();
    }
}
