package androidx.activity.result;

import fonts.FontFileEntry;

import typeface.FontStyleResolver;

/**
 * Kind 9 resolves the style of a FontFileEntry.
 */
public class i_2 implements FontStyleResolver {
    public final Object delegate;
    public final int kind;

    public i_2(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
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
