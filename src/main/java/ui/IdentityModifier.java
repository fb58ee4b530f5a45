/*
 * Parent-data modifier that replaces any incoming parent data with itself;
 * PlaceholderMeasurePolicy sorts children by checking for this type.
 */
package ui;

public final class IdentityModifier implements O1.ParentDataModifier {
   public final Marker owner;

   public IdentityModifier(Marker owner) {
      this.owner = owner;
   }

   @Override
   public final Object modifyParentData(q2.DensityHolder density, Object parentData) {
      return this;
   }
}
