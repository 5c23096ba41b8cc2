package menu;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuHost {
    public final List<MenuItem.OnMenuItemClickListener> listeners = new ArrayList<>();

    /** True as soon as one listener, asked in order, handles the item. */
    public boolean a(MenuItem item) {
        for (MenuItem.OnMenuItemClickListener listener : listeners) {
            if (listener.onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }
}
