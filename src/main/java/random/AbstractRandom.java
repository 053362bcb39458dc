/*
 * Random source backed by a java.util.Random that the subclass supplies; nextBoundedInt returns
 * values from 0 up to, but not including, 2147418112.
 */
package random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();

    @Override
    public final int nextBoundedInt() {
        return getRandom().nextInt(2147418112);
    }
}
