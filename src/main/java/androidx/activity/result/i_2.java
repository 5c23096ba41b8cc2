/*
 * Supplies the weight and italic flag of a FontFileEntry through FontStyleResolver. Each method
 * casts its argument, so passing any other type throws ClassCastException.
 */
package androidx.activity.result;

import fonts.FontFileEntry;

import typeface.FontStyleResolver;

public class i_2 implements FontStyleResolver {
    // Kind 9 reads FontFileEntry, the only kind there is.
    public i_2(Object owner, int kind) {
    }

    @Override
    public int getWeight(Object file) {
        return ((FontFileEntry) file).weight;
    }

    @Override
    public boolean isItalic(Object file) {
        return ((FontFileEntry) file).italic;
    }
}
