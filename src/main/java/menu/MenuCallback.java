/*
 * Outer menu hooks for presenter changes and item dispatch, each given the menu.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    void setMenuPresenter(MenuModel menu);

    boolean dispatchMenuItem(MenuModel menu, MenuItem item);
}
