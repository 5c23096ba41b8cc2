/*
 * Immutable triple of target, label and value; the two int constructor arguments are not kept.
 */
package app;

public class ValueHolder {
    public final Object target;
    public final Object label;
    public final Object value;

    public ValueHolder(Object target, Object label, Object value, int kind, int unused) {
        this.target = target;
        this.label = label;
        this.value = value;
    }
}
