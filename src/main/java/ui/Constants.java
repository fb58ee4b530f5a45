/*
 * Holds DEFAULT_SCALE, set to 2 in a static initializer that also reads q2.DpUnit.Companion.
 */
package ui;

public abstract class Constants {
   public static final float DEFAULT_SCALE;

   static {
      q2.DpUnit.Companion companion = q2.DpUnit.Companion;
      DEFAULT_SCALE = 2;
   }
}
