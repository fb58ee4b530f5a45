/*
 * LongValueProvider that always returns the final long it was constructed with.
 */
package ui;

public final class FixedLongHolder implements S0.LongValueProvider {
   public final long value;

   public FixedLongHolder(long value) {
      this.value = value;
   }

   @Override
   public final long getValue() {
      return this.value;
   }
}
