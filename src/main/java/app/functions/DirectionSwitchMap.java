/*
 * Maps ScrollbarState.Direction ordinals to case numbers: BACKWARD to 1, FORWARD to 2, and any
 * other constant to 0.
 */
package app.functions;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$app$functions$ScrollbarState$Direction;

    static {
        int[] directionMap = new int[ScrollbarState.Direction.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is caught and its slot stays
        // 0.
        try {
            directionMap[ScrollbarState.Direction.BACKWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[ScrollbarState.Direction.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$functions$ScrollbarState$Direction = directionMap;
    }
}
