/*
 * Mutable holder of size bounds, layout alignment and padding; each Integer field can stay null.
 */
package config;

public final class Options {
   public Integer minWidth;
   public Integer minHeight;
   public Integer maxWidth;
   public Integer maxHeight;
   public Alignment layout;
   public Integer padding;
}
