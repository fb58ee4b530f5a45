/*
 * Shape whose outline is always a generic outline of the fixed path; size, layout direction and
 * density are ignored.
 */
package ui;

public final class OutlineFactory implements y1.Shape {
   public final y1.Path source;

   public OutlineFactory(y1.Path source) {
      this.source = source;
   }

   @Override
   public final y1.Outline createOutline_Pq9zytI(long size, q2.LayoutDirection layoutDirection, q2.DensityHolder density) {
      return new y1.Outline.Generic(this.source);
   }
}
