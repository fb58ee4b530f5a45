/*
 * Defines two shared pointer icon values, LOW built from 1008 and HIGH from 1022, each created
 * once in the static initializer.
 */
package ui;

public abstract class ZIndex {
   public static final K1.PointerIconValue LOW;
   public static final K1.PointerIconValue HIGH;

   static {
      K1.PointerIconValue source = K1.PointerIcons.DEFAULT;
      int zIndex = 1008;
      LOW = new K1.PointerIconValue(zIndex);
      zIndex = 1022;
      HIGH = new K1.PointerIconValue(zIndex);
   }
}
