/*
 * Makes a new object when an ObjectPool has none released.
 */
package pools;

public interface PoolFactory {
    Object createConfig();
}
