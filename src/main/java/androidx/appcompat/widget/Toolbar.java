/*
 * Builds a FrameLayout that, when constructed, creates an ActionMenuView and adds it as a child
 * view.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import compat.CompatDelegate;

import menu.MenuHost;

public class Toolbar extends FrameLayout {
    public final MenuHost I = new MenuHost();
    public g4_2 K;

    public Toolbar(Context context) {
        super(context);
        ActionMenuView menuView = new ActionMenuView(context);
        // The delegate is given this toolbar before the menu view is added, so the child is wired
        // back to its parent first.
        menuView.C = new CompatDelegate(this, 3);
        addView(menuView);
    }
}
