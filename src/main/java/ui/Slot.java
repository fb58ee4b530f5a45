/*
 * Immutable record of a minimum width and height plus a lambda that yields an IntOffsetValue each
 * time it is invoked.
 */
package ui;

import kotlin.jvm.functions.Function0;

public final class Slot {
   public final int minWidth;
   public final int minHeight;
   public final Function0 contentProvider;

   public Slot(int minWidth, int minHeight, Function0<q2.IntOffsetValue> contentProvider) {
      this.minWidth = minWidth;
      this.minHeight = minHeight;
      this.contentProvider = contentProvider;
   }
}
