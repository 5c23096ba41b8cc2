/*
 * Wraps platform WindowInsets in an InsetsImpl, with equality and hash code following the wrapped
 * insets. Two wrappers of equal insets therefore match, which the CoordinatorLayout test relies
 * on.
 */
package views;

import android.view.WindowInsets;

import java.util.Objects;

// Equal when the wrapped insets are equal.
public class InsetsCompat {
    public final InsetsImpl impl;

    public InsetsCompat(WindowInsets insets) {
        this.impl = new InsetsImpl(insets);
    }

    /**
     * Reads the system-window top inset, for example 50 for insets built with a top of 50.
     */
    public int getInsetTop() {
        return impl.insets.getSystemWindowInsetTop();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InsetsCompat && Objects.equals(impl.insets, ((InsetsCompat) other).impl.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(impl.insets);
    }
}
