/*
 * A side menu drawer composable paired with its weight, as returned by SYSideMenuWidgetProvider.
 */
package com.dratebex.androidcoresdk.core.service.navigation

import androidx.compose.runtime.Composable

data class SideMenuWidget(
    val weight: Int,
    val content: @Composable () -> Unit
)
