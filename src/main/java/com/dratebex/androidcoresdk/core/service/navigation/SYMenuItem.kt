/*
 * Describes one navigation menu entry: its placement, icons, titles, weights, the provider that
 * renders it and handles taps, and an observable dot flag.
 */
package com.dratebex.androidcoresdk.core.service.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.DpOffset

class SYMenuItem (
    var id: Int,
    var menuType: SYMenuItemType,
    var iconNameNormal: Int?,
    var iconNameSelected: Int?,
    var imageSize: android.util.Size?,
    var title: String?,
    var shortTitle: String? = null,
    var useDoubleTap: Boolean = false,
    var weight: Int,
    var provider: SYMenuItemProvider,
    var sidemenuWeight: Int = 0,
    var hide: Boolean = false,
    var badgeOffset: DpOffset? = null,
    var customIcon: (@Composable (isSelected: Boolean) -> Unit)? = null
) {

    /**
     * Compose snapshot state, so composables reading showDot recompose when it changes; changing
     * the constructor vars does not trigger recomposition.
     */
    var showDot by mutableStateOf(false)

}
