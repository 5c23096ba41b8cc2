/*
 * FrameLayout tracking a current item index, which b clamps into range. A backward-scroll
 * accessibility action goes to a kind-4 delegate wrapped around a PageAccessibilityProvider for
 * this pager, and every other action gets the default handling.
 */
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;

import compat.CompatDelegate;

import pager.PageAccessibilityProvider;

// Its children are its pages.
public class ViewPager2 extends FrameLayout {
    // user input enabled
    public boolean t = true;
    private int currentItem;
    private final CompatDelegate previousPageCommand = new CompatDelegate(new PageAccessibilityProvider(this), 4);

    public ViewPager2(Context context) {
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Clamps into 0 to childCount-1: with three children, 5 gives 2 and -1 gives 0. With no
     * children the current item is left as it was.
     */
    public void b(int item, boolean smoothScroll) {
        if (getChildCount() > 0) {
            currentItem = Math.max(0, Math.min(item, getChildCount() - 1));
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        // The delegate's boolean becomes the action's result, so the platform sees the action as
        // handled exactly when the delegate reports it.
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            return previousPageCommand.onPreviousPage(this);
        }
        return super.performAccessibilityAction(action, arguments);
    }
}
