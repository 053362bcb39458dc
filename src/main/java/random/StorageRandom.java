/*
 * Random source whose Random is fetched from a ThreadStorage on each call; a null stored value
 * fails the NullChecks check.
 */
package random;

import checks.NullChecks;

import threading.ThreadStorage;

import java.util.Random;

public final class StorageRandom extends AbstractRandom {
    public final ThreadStorage storage = new ThreadStorage(8);

    @Override
    public final Random getRandom() {
        Object obj = storage.get();
        NullChecks.checkNotNullValue("implStorage.get()", obj);
        return (Random) obj;
    }
}
