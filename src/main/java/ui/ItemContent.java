/*
 * Immutable pairing of a b2.PlaceholderSpec with a composable content lambda that takes a String,
 * the Composer and an Integer.
 */
package ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ItemContent {
   public final b2.PlaceholderSpec item;
   public final Function3 content;

   public ItemContent(b2.PlaceholderSpec item, Function3<? super String, ? super Composer, ? super Integer, Unit> content) {
      this.item = item;
      this.content = content;
   }
}
