/*
 * Measure policy that lays out two kinds of children. Children without IdentityModifier parent
 * data are each measured to fit one rectangle from itemsProvider and paired with its rounded
 * top-left offset. Children tagged with IdentityModifier are passed, together with flagProvider,
 * to TextCore.measurePlaceholders. The layout fills the maximum constraints and hands both lists
 * to a PlacementBlock.
 */
package ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PlaceholderMeasurePolicy implements O1.MeasurePolicy {
   public final Function0 flagProvider;
   public final Function0 itemsProvider;

   public PlaceholderMeasurePolicy(Function0<Boolean> flagProvider, Function0<? extends List<x1.Rect>> itemsProvider) {
      this.flagProvider = flagProvider;
      this.itemsProvider = itemsProvider;
   }

   @Override
   public final O1.MeasureResult measure_3p2s80s(O1.MeasureScope scope, List measurables, long constraints) {
      // Children that are not marked as placeholders
      ArrayList contentMeasurables = new ArrayList<>(measurables.size());
      Collection collection = (Collection) measurables;
      int size = collection.size();
      for (int i = 0; i < size; i++) {
         Object measurable = measurables.get(i);
         if (!(((O1.Measurable) measurable).getParentData() instanceof IdentityModifier)) {
            contentMeasurables.add(measurable);
         }
      }

      // Rect i is paired with untagged child i, so there must be at least as many untagged
      // children as rects, or contentMeasurables.get(i) throws IndexOutOfBoundsException.
      List rects = (List) this.itemsProvider.invoke();
      ArrayList placed;
      if (rects != null) {
         placed = new ArrayList<>(rects.size());
         int rectCount = ((Collection) rects).size();
         for (int i = 0; i < rectCount; i++) {
            x1.Rect rect = (x1.Rect) rects.get(i);
            Pair pair;
            // A null rect produces no pair but still uses up index i, so later rects stay matched
            // with their own children.
            if (rect != null) {
               // Worked example: a rect from (10.6, 3.2) to (50.9, 23.0) measures its child at
               // floor(40.3)=40 by floor(19.8)=19 and places it at (11, 3), packed as 11L << 32 |
               // 3.
               float left = rect.left;
               float top = rect.top;
               // Measure to the rect's size and pack its rounded position as x in the high and y in the low 32 bits
               pair = new Pair<>(((O1.Measurable) contentMeasurables.get(i))
                       .measure(q2.ConstraintsFactory.create((int) (float) Math.floor(rect.right - left),
                       (int) (float) Math.floor(rect.bottom - top), 5)),
                       q2.IntOffsetValue.box((long) Math.round(left) << 32 | Math.round(top) & 0xffffffffL));
            } else {
               pair = null;
            }

            if (pair != null) {
               placed.add(pair);
            }
         }
      } else {
         // When the provider returns null, PlacementBlock receives null rather than an empty list.
         placed = null;
      }

      // The second pass keeps only IdentityModifier-tagged children, in their original order.
      ArrayList placeholderMeasurables = new ArrayList<>(measurables.size());
      int count = collection.size();
      for (int i = 0; i < count; i++) {
         Object measurable = measurables.get(i);
         if (((O1.Measurable) measurable).getParentData() instanceof IdentityModifier) {
            placeholderMeasurables.add(measurable);
         }
      }

      ArrayList placeholders = TextCore.measurePlaceholders(placeholderMeasurables, this.flagProvider);
      // The size is always the constraints' maximum width and height, whatever the children
      // measured.
      return O1.MeasureScope.layout(scope, q2.ConstraintsUtil.maxWidth(constraints), q2.ConstraintsUtil.maxHeight(constraints), new PlacementBlock(placed, placeholders));
   }
}
