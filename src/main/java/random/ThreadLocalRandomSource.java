/*
 * Supplies the Random used below SDK 34, taking it from a LocalResources holder on each getRandom
 * call and casting it.
 */
package random;

import java.util.Random;

import concurrent.LocalResources;

import v3.h_2;

public final class ThreadLocalRandomSource extends RandomSource {
    public final LocalResources randomValue =
            new LocalResources(7);

    @Override
    public final Random getRandom() {
        Object value = this.randomValue.get();
        h_2.d(value, "get(...)");
        return (Random)value;
    }
}
