/*
 * Checks the two shared random sources. GLOBAL must be a ThreadSafeRandom that hands each thread
 * its own Random. SERIALIZABLE_RANDOM, before and after a Java serialization round trip, must draw
 * from GLOBAL's Random for the calling thread.
 */
package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class RandomSourceTest {
    @Test
    public void globalGivesEachThreadItsOwnRandom() throws Exception {
        assertTrue(RandomSource.GLOBAL instanceof ThreadSafeRandom);
        ThreadSafeRandom global = (ThreadSafeRandom) RandomSource.GLOBAL;
        // Two calls on the same thread must return the same Random.
        assertSame(global.getRandom(), global.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        // A second thread records its own Random, and join makes the value visible here before the
        // comparison.
        Thread thread = new Thread(() -> other.set(global.getRandom()));
        thread.start();
        thread.join();
        assertNotSame(global.getRandom(), other.get());
    }

    @Test
    public void serializableRandomForwardsToGlobalAfterSerialization() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The round trip gives a separate object, which the loop below tests alongside the
            // original.
            out.writeObject(RandomSource.SERIALIZABLE_RANDOM);
        }
        RandomSource copy = (RandomSource) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        Random random = ((ThreadSafeRandom) RandomSource.GLOBAL).getRandom();
        for (RandomSource source : new RandomSource[] {RandomSource.SERIALIZABLE_RANDOM, copy}) {
            // Reseeding this thread's Random to 7 before each source makes its next int equal to
            // the first int of a fresh Random(7). That holds only if the source draws from that
            // very Random.
            random.setSeed(7);
            assertEquals(new Random(7).nextInt(), source.nextInt());
        }
    }
}
