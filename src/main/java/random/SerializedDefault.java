/*
 * Serialized form of the default random source; deserializing it yields the shared
 * RandomSource.DEFAULT instead of a new object.
 */
package random;

import java.io.Serializable;

public final class SerializedDefault implements Serializable {
    private static final long serialVersionUID = 0;
    public static final SerializedDefault INSTANCE = new SerializedDefault();

    private final Object readResolve() {
        return RandomSource.DEFAULT;
    }
}
