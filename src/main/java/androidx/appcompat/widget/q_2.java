/*
 * Marker type of ActionMenuView.C, which Toolbar fills with its own kind-3 delegate.
 */
package androidx.appcompat.widget;

public interface q_2 {
}
