/*
 * Holds one shared empty composable lambda that emits no UI when invoked.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsEventViewAndroidOSKt {
    internal val emptyContent: @Composable () -> Unit = {
    }
}
