/*
 * Rounds a float up to an int: 2.1f gives 3, and -2.9f gives -2.
 */
package ui;

public abstract class MathUtils {
   public static final int ceilToInt(float value) {
      return Math.round((float)Math.ceil(value));
   }
}
