/*
 * FrameLayout that wraps each window-insets dispatch as InsetsCompat, passes it to a kind-10
 * delegate built around itself, and returns the platform insets inside the delegate's answer. Its
 * children must carry ChildLayoutParams, so each one has a behavior slot.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import compat.CompatDelegate;

import coordinator.ChildLayoutParams;

import views.InsetsCompat;

public class CoordinatorLayout extends FrameLayout {
    // the last insets, and whether they have a top inset
    public InsetsCompat p;
    public boolean q;

    public CoordinatorLayout(Context context) {
        super(context);
        final CompatDelegate insetsListener = new CompatDelegate(this, 10);
        // Per the test, drawing is on only while there is a top inset, a repeat of unchanged
        // insets requests no layout, and a child's behavior decides the returned insets.
        setOnApplyWindowInsetsListener((view, insets) ->
                insetsListener.onApplyWindowInsets(view, new InsetsCompat(insets)).impl.insets);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new ChildLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new ChildLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        // Rejecting other params makes addView convert them through generateLayoutParams, which
        // copies their size into ChildLayoutParams.
        return params instanceof ChildLayoutParams;
    }
}
