/*
 * Completion callback with a success flag, a result, and whether it came from cache.
 */
package unnamed;

public interface TaskCallback {
    void onTaskDone(boolean success, Object result, boolean fromCache);
}
