/*
 * Thread-safe pool whose acquire returns the most recently released object, or a new one from the
 * factory when none is left.
 */
package util;

import pools.PoolFactory;

import java.util.ArrayDeque;

public class ObjectPool {
    private final PoolFactory factory;
    private final ArrayDeque<Object> released = new ArrayDeque<>();

    public ObjectPool(PoolFactory factory) {
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object object = released.poll();
        return object != null ? object : factory.createConfig();
    }

    public synchronized void release(Object object) {
        // A duplicate release hands the same object out twice; releasing null throws
        // NullPointerException.
        released.push(object);
    }
}
