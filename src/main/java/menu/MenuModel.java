/*
 * Forwards item actions and mode changes to its callback, passing itself, and returns the
 * callback's answer unchanged.
 */
package menu;

import android.view.MenuItem;

public class MenuModel {
    private final MenuCallback callback;

    public MenuModel(MenuCallback callback) {
        this.callback = callback;
    }

    public boolean performItemAction(MenuItem item) {
        return callback.dispatchMenuItem(this, item);
    }

    public void changeMenuMode() {
        callback.setMenuPresenter(this);
    }
}
