/*
 * Random source whose generator comes from a thread-local holder, so each thread draws from its
 * own java.util.Random instead of a shared one.
 */
package app.random;

import java.util.Random;

import runtime.Intrinsics;

public final class ThreadSafeRandom extends AbstractRandom {
    public final ThreadLocalRandomHolder storage = new ThreadLocalRandomHolder();


    @Override
    public Random getRandom() {
        Object random = this.storage.get();
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");
        return (Random)random;
    }


    @Override
    public void citrus() {
    }
}
