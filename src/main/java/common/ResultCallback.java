/*
 * Receives one outcome object, which may be a result or an error.
 */
package common;

public interface ResultCallback {
    void onResult(Object result);
}
