/*
 * Splash hooks: one to continue once the splash is ready, one to reopen it.
 */
package callbacks;

public interface SplashCallback {
    void onSplashReady();

    void openSplash();
}
