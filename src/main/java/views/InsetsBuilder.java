/*
 * Base of the insets builder types; declares no members.
 */
package views;

public class InsetsBuilder {
}
