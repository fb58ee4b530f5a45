/*
 * Registers a destination by route through navigation-compose's composable, leaving arguments,
 * deep links and transitions at the library's defaults.
 */
package com.dratebex.androidcoresdk.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/** A destination of the app's nav graphs. */
fun NavGraphBuilder.syNavGraphComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) {
    composable(route = route, content = content)
}
