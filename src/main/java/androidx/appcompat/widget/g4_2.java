/*
 * Marker type for the object a ToolbarActionBar stores in Toolbar.K.
 */
package androidx.appcompat.widget;

public interface g4_2 {
}
