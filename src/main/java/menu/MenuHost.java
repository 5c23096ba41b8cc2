/*
 * Keeps click listeners for menu items. Method a offers an item to each listener in the order
 * added and stops at the first that returns true. It returns false when none accept the item,
 * including when there are no listeners.
 */
package menu;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuHost {
    public final List<MenuItem.OnMenuItemClickListener> listeners = new ArrayList<>();

    public boolean a(MenuItem item) {
        for (MenuItem.OnMenuItemClickListener listener : listeners) {
            if (listener.onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }
}
