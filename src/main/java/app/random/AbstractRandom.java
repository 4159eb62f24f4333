/*
 * Random source that forwards nextInt on each call to whatever java.util.Random getRandom returns.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {


    @Override
    public int nextInt() {
        return this.getRandom().nextInt();
    }

    public abstract Random getRandom();

    @Override
    public void citrus() {
    }
}
