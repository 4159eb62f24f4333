/*
 * Supplies platform defaults through one shared INSTANCE; defaultRandom builds a new
 * ThreadSafeRandom on every call, so callers must keep the one they get.
 */
package platform;

import app.random.RandomSource;
import app.random.ThreadSafeRandom;

public class PlatformImplementations {
    public static final PlatformImplementations INSTANCE = new PlatformImplementations();

    /**
     * The platform's default source: a Random per thread.
     */
    public RandomSource defaultRandom() {
        return new ThreadSafeRandom();
    }
}
