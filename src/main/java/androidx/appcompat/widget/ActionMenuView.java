/*
 * LinearLayout that owns a MenuModel whose callback is a kind-2 delegate built around this view.
 * The test expects mode changes to reach x only once x is set.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import compat.CompatDelegate;

import menu.MenuCallback;
import menu.MenuModel;

public class ActionMenuView extends LinearLayout {
    public MenuCallback x;
    public q_2 C;
    public final MenuModel menu = new MenuModel(new CompatDelegate(this, 2));

    public ActionMenuView(Context context) {
        super(context);
    }
}
