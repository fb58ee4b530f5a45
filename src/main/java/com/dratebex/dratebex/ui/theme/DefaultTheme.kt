/*
 * Picks a Material 3 color scheme and a brand color set from the dark-mode flag, then wraps the
 * content so that it sees both. The colors reach it through MaterialTheme and through the
 * localBrandColors composition local. Typography and shapes come from this package's Typography
 * and Shapes values.
 */
package com.dratebex.dratebex.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import com.dratebex.androidcoresdk.theme.BrandColors
import com.dratebex.androidcoresdk.theme.localBrandColors
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syDarkgray
import com.dratebex.androidcoresdk.theme.syHavelockBlue
import com.dratebex.androidcoresdk.theme.syLightbluegray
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
 * Uses the same values as the light scheme, white background and surface included, so dark mode
 * changes only the brand colors and any roles left to darkColorScheme's defaults.
 */
private val DarkColorScheme = darkColorScheme(
    primary = syColor.syHavelockBlue,
    onPrimary = syColor.syWhite,
    secondary = syColor.syHavelockBlue,
    onSecondary = syColor.syWhite,
    background = syColor.syWhite,
    surface = syColor.syWhite,
)

/**
 * Read by PrintingTheme as the base for its copy, so changing it also changes printed output.
 */
val defaultBrandColors = BrandColors(
    primaryColor = syColor.syLightbluegray,
)

val defaultDarkBrandColors = BrandColors(
    primaryColor = syColor.syDarkgray,
)

@Composable
fun DefaultTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),

    content: @Composable () -> Unit
) {
        // darkTheme defaults to the system setting when the composable is called, but a caller can
        // pass true or false to force either mode.
        val colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme
        var brandColors = if (darkTheme) defaultDarkBrandColors else defaultBrandColors

        // Brand colors are provided outside MaterialTheme, so everything in content can read
        // localBrandColors as well as MaterialTheme.colorScheme.
        CompositionLocalProvider(localBrandColors provides brandColors) {
            MaterialTheme(
                colorScheme = colorScheme,
                typography = Typography,
                shapes = Shapes,
                content = content
            )
        }

}
