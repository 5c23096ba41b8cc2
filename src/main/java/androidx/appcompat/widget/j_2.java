/*
 * Marker subtype of Runnable that declares no members of its own.
 */
package androidx.appcompat.widget;

public interface j_2 extends Runnable {
}
