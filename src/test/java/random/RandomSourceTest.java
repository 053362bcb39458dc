/*
 * Checks that DEFAULT delegates to the platform's per-thread Random and that Java serialization
 * gives back the same DEFAULT instance.
 */
package random;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;

import org.junit.Test;

public class RandomSourceTest {
    @Test
    public void defaultDrawsFromThePlatformsThreadRandom() {
        StorageRandom platform = (StorageRandom) RandomSource.platform;
        // Seeding the current thread's Random with 7 makes DEFAULT's draws equal those of a second
        // Random(7).
        platform.storage.set(new Random(7));
        Random expected = new Random(7);
        assertEquals(expected.nextInt(), RandomSource.DEFAULT.nextInt());
        assertEquals(expected.nextInt(2147418112), RandomSource.DEFAULT.nextBoundedInt());
        // With a null stored Random, a draw fails with the message checked below instead of making
        // a new one.
        platform.storage.set(null);
        NullPointerException e = assertThrows(NullPointerException.class, platform::nextInt);
        assertEquals("implStorage.get() must not be null", e.getMessage());
        platform.storage.remove();
        // After remove, the first getRandom supplies a Random that the next call returns again.
        assertSame(platform.getRandom(), platform.getRandom());
    }

    @Test
    public void serializedDefaultReadsBackAsDefault() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(RandomSource.DEFAULT);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // Reading back yields DEFAULT itself rather than a copy, so identity checks on it
            // still hold after a round trip.
            assertSame(RandomSource.DEFAULT, in.readObject());
        }
    }
}
