/*
 * FrameLayout params with the behavior slot that CoordinatorLayout requires. The test sets
 * behavior to replace the insets a dispatch returns.
 */
package coordinator;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import views.InsetsListener;

public class ChildLayoutParams extends FrameLayout.LayoutParams {
    public InsetsListener behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
