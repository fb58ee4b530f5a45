/*
 * Maps Orientation ordinals to case numbers, Vertical to 1 and Horizontal to 2, with any other
 * constant at 0.
 */
package app.functions;

import app.gestures.Orientation;

public abstract class OrientationSwitchMapC {
    public static final int[] $SwitchMap$app$gestures$Orientation;

    static {
        int[] orientationMap = new int[Orientation.values().length];
        // A constant missing at run time is caught via NoSuchFieldError and its slot stays 0.
        try {
            orientationMap[Orientation.Vertical.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orientationMap[Orientation.Horizontal.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$gestures$Orientation = orientationMap;
    }
}
