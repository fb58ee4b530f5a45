/*
 * Measures laid-out text with empty constraints and returns its rounded-up width and height packed
 * into one long; measureTextDefault measures SAMPLE_TEXT on a single line.
 */
package ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class TextLayout {
   public static final String SAMPLE_TEXT = StringsKt.C(10, "H");

   public static final long measureText(b2.TextStyleHolder style, q2.DensityHolder density, f2.FontFamilyResolver fontFamilyResolver, String text, int maxLines) {
      List list = CollectionsKt.emptyList();
      n2.TextDefaults.Companion.getClass();
      int defaultValue = n2.TextDefaults.DEFAULT;
      b2.TextMeasurement textLayout = b2.TextMeasureHelper.measure(text, style, q2.ConstraintsFactory.create(0, 0, 15), density, fontFamilyResolver, list, maxLines, defaultValue, 64);
      // Width in the high 32 bits, height in the low 32 bits
      long size = (long) MathUtils.ceilToInt(textLayout.paragraph.getWidth()) << 32 | MathUtils.ceilToInt(textLayout.getHeight()) & 0xffffffffL;
      q2.IntSizeValue.Companion companion = q2.IntSizeValue.Companion;
      // For a layout of 123.2 by 18.5, the result is 124L << 32 | 19.
      return size;
   }

   public static long measureTextDefault(b2.TextStyleHolder style, q2.DensityHolder density, f2.FontFamilyResolver fontFamilyResolver) {
      String SAMPLE_TEXT = TextLayout.SAMPLE_TEXT;
      int maxLines = 1;
      return measureText(style, density, fontFamilyResolver, SAMPLE_TEXT, maxLines);
   }
}
