/*
 * Wraps content in a Material 3 theme built from the shared brand colors. It picks the dark or
 * light scheme by the system setting unless the caller passes darkTheme.
 */
package com.dratebex.dratebex.ui.theme

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syHavelockBlue
import com.dratebex.androidcoresdk.theme.syWhite

/**
 * Suppresses lint's on-color check for the color pairs set here.
 */
@SuppressLint("ConflictingOnColor")
private val DarkColorScheme = darkColorScheme(
    primary = syColor.syHavelockBlue,
    onPrimary = syColor.syWhite,
    secondary = syColor.syHavelockBlue,
    onSecondary = syColor.syWhite,
    background = syColor.syWhite,
    surface = syColor.syWhite
)

@SuppressLint("ConflictingOnColor")
private val LightColorScheme = lightColorScheme(
    primary = syColor.syHavelockBlue,
    onPrimary = syColor.syWhite,
    secondary = syColor.syHavelockBlue,
    onSecondary = syColor.syWhite,
    background = syColor.syWhite,
    surface = syColor.syWhite
)

@Composable
fun DrateBexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both schemes set the same six colors, so switching modes changes only the roles left unset,
    // which take the Material dark or light defaults.
    val colorScheme = when {

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    // Shapes and Typography are package-level values, shared by both modes.
    MaterialTheme(
        colorScheme = colorScheme,
        shapes = Shapes,
        typography = Typography,
        content = content
    )
}
