/*
 * Maps the insets applied to a view to the insets it passes on.
 */
package views;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
