package app.functions

import app.geometry.MotionMath
import app.geometry.MotionOffsets
import app.gestures.Orientation
import app.unit.PixelOffset

import io.ktor.utils.io.H_2

// Distributes a scalar delta along the main axis of [orientation].
fun PixelOffset.AlarmRegistryScope.orientationOffset(
    orientation: Orientation,
    delta: Int,
): Long = when (orientation) {
    Orientation.Vertical -> H_2.f(0, delta)
    Orientation.Horizontal -> H_2.f(delta, 0)
}

/**
 * Picks the main-axis component: y for vertical, x for horizontal.
 */
fun mainAxis(orientation: Orientation, offset: Long): Float =
    when (orientation) {
        Orientation.Vertical -> MotionMath.y(offset)
        Orientation.Horizontal -> MotionMath.x(offset)
    }

// Negates the component of [offset] that lies on the main axis of [orientation].
fun mirrorOffset(orientation: Orientation, offset: Long): Long =
    when (orientation) {
        // The cross-axis component is kept. For example, vertical turns (3, 4) into (3, -4) and
        // horizontal turns it into (-3, 4).
        Orientation.Vertical ->
            MotionOffsets.of(MotionMath.x(offset), -MotionMath.y(offset))
        Orientation.Horizontal ->
            MotionOffsets.of(-MotionMath.x(offset), MotionMath.y(offset))
    }
