/*
 * Context, error message and listener used when opening an offer URL fails or the URL is rejected.
 */
package unnamed;

import android.content.Context;

public class OfferAction {
    public final Context context;
    public final String errorMessage;
    public final OfferListener listener;

    public OfferAction(Context context, String errorMessage, OfferListener listener) {
        this.context = context;
        this.errorMessage = errorMessage;
        this.listener = listener;
    }
}
