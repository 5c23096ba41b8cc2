/*
 * Holds a family's font files; an empty array yields no typeface in the test.
 */
package fonts;

public class FontFamilyEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntry(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
