/*
 * initialValue runs once per thread, on that thread's first get. For kind 8 each thread gets its
 * own Random, so none is shared; every other kind starts as null.
 */
package threading;

import java.util.Random;

/**
 * A value per thread, made on the thread's first read. The int tells merged kinds apart; only
 * kind 8 (StorageRandom's Random) is built.
 */
public final class ThreadStorage extends ThreadLocal {
    public final int kind;

    public ThreadStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        switch (kind) {
            case 8:
                return new Random();
            default:
                return null;
        }
    }
}
