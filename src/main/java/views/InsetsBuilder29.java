/*
 * Subtype of InsetsBuilder that adds no members.
 */
package views;

public class InsetsBuilder29 extends InsetsBuilder {
}
