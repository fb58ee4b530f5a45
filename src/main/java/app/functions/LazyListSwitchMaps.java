/*
 * Builds three lookup tables, for Orientation, LayoutDirection and ScrollbarState.Direction, that
 * map each constant's ordinal to a case number. All three are filled once when the class loads,
 * and any constant not set stays 0.
 */
package app.functions;

import app.gestures.Orientation;
import app.unit.LayoutDirection;

public abstract class LazyListSwitchMaps {
    public static final int[] $SwitchMap$app$gestures$Orientation;
    public static final int[] $SwitchMap$app$unit$LayoutDirection;
    public static final int[] $SwitchMap$app$functions$ScrollbarState$Direction;

    static {
        // Vertical maps to 1 and Horizontal to 2. A NoSuchFieldError for a constant missing at run
        // time is caught and leaves its slot at 0.
        int[] orientationMap = new int[Orientation.values().length];
        try {
            orientationMap[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gestures$Orientation = orientationMap;
        int[] layoutDirectionMap = new int[LayoutDirection.values().length];
        try {
            // Ltr maps to 1 and Rtl to 2, with the same catch rule.
            layoutDirectionMap[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            layoutDirectionMap[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$unit$LayoutDirection = layoutDirectionMap;
        // Here FORWARD is 1 and BACKWARD is 2, the reverse of DirectionSwitchMap, so case numbers
        // from the two tables cannot be swapped.
        int[] directionMap = new int[ScrollbarState.Direction.values().length];
        try {
            directionMap[ScrollbarState.Direction.FORWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[ScrollbarState.Direction.BACKWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$functions$ScrollbarState$Direction = directionMap;
    }
}
