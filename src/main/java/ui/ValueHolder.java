/*
 * Mutable box around one Integer field, which can hold null.
 */
package ui;

public final class ValueHolder {
   public Integer value;
}
