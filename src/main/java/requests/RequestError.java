/*
 * Checked exception carrying a request's failure message.
 */
package requests;

public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
