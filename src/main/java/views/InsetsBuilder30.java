/*
 * Deepest builder subtype; the test expects kind 8 to hold one.
 */
package views;

public class InsetsBuilder30 extends InsetsBuilder29 {
}
