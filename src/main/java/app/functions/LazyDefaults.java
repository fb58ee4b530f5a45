/*
 * Holds a singleton and the constant DEFAULT_SPACING of 48. Reading Alignment.defaultAlignment in
 * the static block initializes Alignment first.
 */
package app.functions;

import app.unit.Alignment;

public final class LazyDefaults {
    public static final LazyDefaults INSTANCE = new LazyDefaults();
    public static final float DEFAULT_SPACING;

    static {
        Alignment.Companion companion = Alignment.defaultAlignment;
        DEFAULT_SPACING = 48;
    }

    private LazyDefaults() {}
}
