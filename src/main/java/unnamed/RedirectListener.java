/*
 * Receives a redirect URL to check and possibly open.
 */
package unnamed;

public interface RedirectListener {
    void handleRedirect(String url);
}
