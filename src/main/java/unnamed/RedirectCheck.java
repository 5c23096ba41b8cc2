/*
 * Inputs for checking a redirect URL: the offer, a URL pattern, the action used on rejection, a
 * mode and the offer's position.
 */
package unnamed;

public class RedirectCheck {
    public final Offer offer;
    public final String urlPattern;
    public final OfferAction action;
    public final int mode;
    public final int offerPosition;

    public RedirectCheck(Offer offer, String urlPattern, OfferAction action, int mode, int offerPosition) {
        this.offer = offer;
        this.urlPattern = urlPattern;
        this.action = action;
        this.mode = mode;
        this.offerPosition = offerPosition;
    }
}
