/*
 * Mutable holder of an offer's redirection URL. The test expects a mode-0 redirect check to
 * overwrite it.
 */
package unnamed;

public class Offer {
    private String redirectionUrl;

    public Offer(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }

    public String getRedirectionUrl() {
        return redirectionUrl;
    }

    public void setRedirectionUrl(String redirectionUrl) {
        this.redirectionUrl = redirectionUrl;
    }
}
