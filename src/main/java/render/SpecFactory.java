/*
 * Builds an Ie.Spec from a size, always passing -1 and false as its other two arguments.
 */
package render;

public class SpecFactory {
   public static Ie.Spec of(int size) {
      return new Ie.Spec(size, -1, false);
   }
}
