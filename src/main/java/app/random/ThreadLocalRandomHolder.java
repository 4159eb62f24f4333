/*
 * Gives each thread its own java.util.Random, created on that thread's first get.
 */
package app.random;

import java.util.Random;

public final class ThreadLocalRandomHolder extends ThreadLocal {

    @Override
    public Object initialValue() {
        return new Random();
    }


    public void citrus() {
    }
}
