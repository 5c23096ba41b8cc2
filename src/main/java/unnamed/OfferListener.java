/*
 * Told when an offer URL could not be opened.
 */
package unnamed;

public interface OfferListener {
    void onError();
}
