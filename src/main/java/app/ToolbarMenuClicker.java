/*
 * Fills a toolbar's K slot and holds the ToolbarActionBar that created it.
 */
package app;

import androidx.appcompat.widget.g4_2;

public class ToolbarMenuClicker implements g4_2 {
    public final ToolbarActionBar actionBar;

    public ToolbarMenuClicker(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
