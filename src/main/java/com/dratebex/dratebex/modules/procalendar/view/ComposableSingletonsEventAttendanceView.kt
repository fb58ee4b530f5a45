/*
 * Holds two composable lambdas, created once with the object, for reuse as fixed content. The
 * first emits nothing. The second passes a rotated modifier and the secondary icon color from the
 * custom color scheme to r5_2.b.
 */
package com.dratebex.dratebex.modules.procalendar.view

import W0.p_2
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import q2.t_2

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsEventAttendanceViewKt {
    /**
     * Empty body, so invoking it emits no UI.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }

    // Icon rotated by 90 degrees, tinted with the secondary icon color.
    internal val lambda_2: @Composable () -> Unit = {
        r5_2.b(
            p_2.a(),
            null,
            t_2.O(Modifier, 90.0f),
            y5_2.a.customColorScheme.icon.secondary,
        )
    }
}
