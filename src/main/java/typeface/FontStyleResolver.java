/*
 * Reads weight and italic flag from an untyped font file object.
 */
package typeface;

public interface FontStyleResolver {
    int getWeight(Object file);

    boolean isItalic(Object file);
}
