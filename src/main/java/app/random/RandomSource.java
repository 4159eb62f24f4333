/*
 * Abstract integer source with two shared instances. GLOBAL comes from the platform's default
 * random, and SERIALIZABLE_RANDOM is a stateless serializable object that passes every nextInt on
 * to GLOBAL.
 */
package app.random;

import java.io.Serializable;

import jvminternal.DefaultConstructorMarker;

import platform.PlatformImplementations;

public abstract class RandomSource {

    public abstract int nextInt();
    public static final class SerializableRandom extends RandomSource implements Serializable
    {
        /**
         * The marker argument is never used, so null is accepted.
         */
        public SerializableRandom(DefaultConstructorMarker marker) {
        }

        @Override
        public int nextInt() {
            return GLOBAL.nextInt();
        }
        @Override
        public void citrus() {
        }
    }

    /**
     * Safe to build before GLOBAL is set, since GLOBAL is only read when nextInt runs.
     */
    public static final SerializableRandom SERIALIZABLE_RANDOM = new SerializableRandom(null);
    public static final RandomSource GLOBAL = PlatformImplementations.INSTANCE.defaultRandom();

    public void citrus() {}

}
