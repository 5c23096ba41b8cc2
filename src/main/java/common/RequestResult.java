/*
 * Holds either a result or an error. Each constructor sets one field and leaves the other null,
 * and TaskRunnable delivers the error whenever it is non-null.
 */
package common;

import requests.RequestError;

public class RequestResult {
    public final Object result;
    public final RequestError error;

    public RequestResult(Object result) {
        this.result = result;
        this.error = null;
    }

    public RequestResult(RequestError error) {
        this.result = null;
        this.error = error;
    }
}
