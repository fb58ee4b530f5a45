/*
 * Supplies a fixed light theme for printed output. It never checks the system dark-mode setting.
 * It provides brand colors derived from the default set and reuses the shared typography and
 * shapes.
 */
package com.dratebex.dratebex.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.dratebex.androidcoresdk.theme.localBrandColors
import com.dratebex.androidcoresdk.theme.syBlack
import com.dratebex.androidcoresdk.theme.syCatskillWhite
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syDustyGray
import com.dratebex.androidcoresdk.theme.syHavelockBlue
import com.dratebex.androidcoresdk.theme.syLightgray
import com.dratebex.androidcoresdk.theme.syMystic
import com.dratebex.androidcoresdk.theme.syPunch
import com.dratebex.androidcoresdk.theme.syShuttleGray
import com.dratebex.androidcoresdk.theme.syWhite

private val LightColorScheme = lightColorScheme(
    primary = syColor.syHavelockBlue,
    onPrimary = syColor.syWhite,
    secondary = syColor.syHavelockBlue,
    onSecondary = syColor.syWhite,
    background = syColor.syWhite,
    surface = syColor.syWhite,
)

/**
 * copy takes every argument by position, so each value goes to the BrandColors parameter in the
 * same place. The first one keeps the default primary color. If that class's parameters are
 * reordered, these numbers and colors are reassigned without a compile error wherever the types
 * still match.
 */
private val printingBrandColors = defaultBrandColors.copy(
    defaultBrandColors.primaryColor,
    5,
    7,
    10,
    7,
    5,
    5,
    0.5f,
    syColor.syBlack,
    syColor.syDustyGray,
    syColor.syCatskillWhite,
    syColor.syMystic,
    syColor.syPunch,
    syColor.syLightgray,
    syColor.syPunch,
    syColor.syShuttleGray,
)

@Composable
fun PrintingTheme(

    content: @Composable () -> Unit
) {
    // The light scheme is always used here, whatever the device mode, so printed content keeps a
    // white background.
    CompositionLocalProvider(localBrandColors provides printingBrandColors) {
        MaterialTheme(
            colorScheme = LightColorScheme,
            typography = Typography,
            shapes = Shapes,
            content = content
        )
    }
}
