/*
 * Keeps the window callback and puts a ToolbarMenuClicker pointing back at this bar into the
 * toolbar's K. After that, menu items the toolbar's host declines reach the callback.
 */
package app;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarActionBar {
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
        toolbar.K = new ToolbarMenuClicker(this);
    }
}
