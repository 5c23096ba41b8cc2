/*
 * Told when a video request returns no fill.
 */
package unnamed;

public interface VideoCallback {
    void onNoFill();
}
