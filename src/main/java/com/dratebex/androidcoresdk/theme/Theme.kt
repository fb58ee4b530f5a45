/*
 * Builds the three predefined themes and installs one for a Compose tree. ApplySYTheme publishes
 * the theme through LocalTheme, maps its surface colors onto a Material color scheme, and restyles
 * the activity's system bars from the page color. ApplyBottomSheetSystemBars applies the same
 * light-or-dark bar icons to a hosting dialog window.
 */
@file:JvmName("SYThemeKt")

package com.dratebex.androidcoresdk.theme

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import com.dratebex.androidcoresdk.theme.color.darkUsageColors
import com.dratebex.androidcoresdk.theme.color.lightUsageColors
import com.dratebex.androidcoresdk.theme.color.printingColors

val syLightTheme = com.dratebex.androidcoresdk.theme.SYTheme(
    type = com.dratebex.androidcoresdk.theme.SYThemeType.LIGHT,
    colors = lightUsageColors
)
val syDarkTheme = com.dratebex.androidcoresdk.theme.SYTheme(
    type = com.dratebex.androidcoresdk.theme.SYThemeType.DARK,
    colors = darkUsageColors
)

/**
 * Only the printing theme passes a modifiers argument; the others use SYTheme's default.
 */
val syPrintingTheme = com.dratebex.androidcoresdk.theme.SYTheme(
    type = com.dratebex.androidcoresdk.theme.SYThemeType.PRINTING,
    colors = printingColors,
    modifiers = com.dratebex.androidcoresdk.theme.SYPrintingModifiers
)

/**
 * Static local: a new provided theme recomposes the whole provided subtree, and readers outside
 * any provider get the light theme.
 */
val LocalTheme = staticCompositionLocalOf { syLightTheme }

@Composable
fun ApplyBottomSheetSystemBars(isDark: Boolean) {
    val view = LocalView.current
    // Keyed on isDark, so a flip disposes the old listener and reruns setup with the new value.
    DisposableEffect(isDark) {
        // Target the dialog window hosting this view, not the activity window.
        val dialogWindow = (view.parent as? androidx.compose.ui.window.DialogWindowProvider)?.window

        // dialogWindow is null when the parent is not a DialogWindowProvider; applyStyle then does
        // nothing.
        fun applyStyle() {
            dialogWindow?.let { window ->
                val controller = WindowInsetsControllerCompat(window, view)
                controller.isAppearanceLightStatusBars = !isDark
                controller.isAppearanceLightNavigationBars = !isDark
            }
        }
        // Re-apply whenever the window gains focus
        val focusListener = android.view.ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) applyStyle()
        }
        // Applied now too, because the listener fires only on later focus changes.
        applyStyle()
        view.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        onDispose {
            // Removing the listener stops a stale isDark closure from reapplying after a key
            // change or leaving composition.
            view.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        }
    }
}

@Composable
fun ApplySYTheme(
    syTheme: com.dratebex.androidcoresdk.theme.SYTheme,
    content: @Composable () -> Unit
) {
    // Only DARK counts as dark; LIGHT and PRINTING both get light bars and a light scheme.
    val isDark = syTheme.type == com.dratebex.androidcoresdk.theme.SYThemeType.DARK

    val view = LocalView.current
    if (!view.isInEditMode) {
        SideEffect {
            // SideEffect runs after every successful composition; a context that is not itself a
            // ComponentActivity, such as a wrapper, leaves the bars untouched.
            val activity = view.context as? ComponentActivity ?: return@SideEffect
            val pageColor = syTheme.colors.surface.page.toArgb()
            if (isDark) {
                activity.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.dark(pageColor),
                    navigationBarStyle = SystemBarStyle.dark(pageColor)
                )
            } else {
                // pageColor is passed as both scrim and dark scrim, so the bar color is the same
                // whichever one applies.
                activity.enableEdgeToEdge(
                    statusBarStyle = SystemBarStyle.light(pageColor, pageColor),
                    navigationBarStyle = SystemBarStyle.light(pageColor, pageColor)
                )
            }
        }
    }

    // Only background, surface and surfaceVariant come from the theme; every other Material role
    // keeps its default.
    val colorScheme = if (isDark) {
        darkColorScheme(
            background = syTheme.colors.surface.page,
            surface = syTheme.colors.surface.primary,
            surfaceVariant = syTheme.colors.surface.secondary
        )
    } else {
        lightColorScheme(
            background = syTheme.colors.surface.page,
            surface = syTheme.colors.surface.primary,
            surfaceVariant = syTheme.colors.surface.secondary
        )
    }

    CompositionLocalProvider(
        LocalTheme provides syTheme
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            shapes = shapes,
            typography = typography,
            content = content
        )
    }
}
