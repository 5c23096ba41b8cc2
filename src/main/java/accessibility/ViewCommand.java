/*
 * Single-method contract for moving a view back one page and returning a boolean result.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean onPreviousPage(View view);
}
