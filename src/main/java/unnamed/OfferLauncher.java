/*
 * Opens a URL with whatever activity handles ACTION_VIEW. The new-task flag lets a non-activity
 * context start it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class OfferLauncher {
    public static void openUrl(Context context, int offerPosition, String url, String unused1, String unused2,
            String errorMessage, OfferListener listener) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            if (listener != null) {
                listener.onError();
            }
            if (errorMessage != null && errorMessage.length() > 0) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void openOffer(Context context, Offer offer) {
        // Passes no message and no listener, so a failed launch here is silent.
        openUrl(context, 0, offer.getRedirectionUrl(), "", "", null, null);
    }
}
