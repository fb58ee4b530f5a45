/*
 * Empty final class with no fields or methods beyond the implicit constructor.
 */
package ui;

public final class Placeholder {
}
