/*
 * Gives screens many colour names, each a @Composable getter that reads one token of
 * customColorScheme during composition, so names that share a token change together when the
 * scheme does. Several names, such as dividerColor and textColor, are also declared with the same
 * tokens in the theme.color package, so the import decides which one a screen uses. A Material 2
 * alias, a modal-colour enum and a composition local with a fixed grey complete the set.
 */
package com.dratebex.androidcoresdk.theme

import androidx.compose.material.Colors
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.theme.color.SYPalette
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * Role names that screens read from MaterialTheme; each is one token of the current scheme.
 */
val MaterialTheme.background: Color @Composable get() = customColorScheme.surface.page
/**
 * Same token as syItemBackground and sheetContainerColor, so these three cannot differ unless one
 * of the getters changes.
 */
val MaterialTheme.listBackgroundColor: Color @Composable get() = customColorScheme.surface.primary
val MaterialTheme.syItemBackground: Color @Composable get() = customColorScheme.surface.primary
/**
 * cardBackground is a top-level token of the scheme, not one of the surface tokens.
 */
val MaterialTheme.profileCardBackground: Color @Composable get() = customColorScheme.cardBackground
/**
 * Three names here share divider.primary, and sheetDividerColor below does too.
 */
val MaterialTheme.dividerColor: Color @Composable get() = customColorScheme.divider.primary
val MaterialTheme.listDividerColor: Color @Composable get() = customColorScheme.divider.primary
val MaterialTheme.sectionDividerColor: Color @Composable get() = customColorScheme.divider.primary
val MaterialTheme.borderColor: Color @Composable get() = customColorScheme.border.primary
/**
 * These nine names all give text.primary, as does sheetTitleColor below.
 */
val MaterialTheme.textPrimary: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.textColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.textHeader: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.headline: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.label: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.syPrimaryText: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.teamNameColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.listTextColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.listItemTextColor: Color @Composable get() = customColorScheme.text.primary
/**
 * Four names share text.secondary.
 */
val MaterialTheme.textSecondary: Color @Composable get() = customColorScheme.text.secondary
val MaterialTheme.sySecondaryText: Color @Composable get() = customColorScheme.text.secondary
val MaterialTheme.sectionHeaderTextColor: Color @Composable get() = customColorScheme.text.secondary
val MaterialTheme.captionTextColor: Color @Composable get() = customColorScheme.text.secondary
/**
 * Resolves to text.tertiary of the scheme.
 */
val MaterialTheme.textBrandPrimary: Color @Composable get() = customColorScheme.text.tertiary
val MaterialTheme.sheetContainerColor: Color @Composable get() = customColorScheme.surface.primary
val MaterialTheme.sheetTitleColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.sheetDividerColor: Color @Composable get() = customColorScheme.divider.primary
/**
 * This and blueColorVariant4 both give text.action, whatever colour the scheme sets for it.
 */
val MaterialTheme.sheetBottomButtonColor: Color @Composable get() = customColorScheme.text.action
val MaterialTheme.blueColorVariant4: Color @Composable get() = customColorScheme.text.action

/**
 * Disabled input text, read from the Material 2 colors of screens built on them.
 */
val Colors.inputFieldDisabledText: Color @Composable get() = MaterialTheme.customColorScheme.text.disabled

/**
 * Modal colors that follow the current scheme.
 */
enum class ThemeColor {
    ColorModalBG,
    ColorModalText;

    /**
     * Read on each call from the current scheme, so a ThemeColor value carries no colour of its
     * own.
     */
    val color: Color
        @Composable get() = when (this) {
            ColorModalBG -> MaterialTheme.customColorScheme.surface.primary
            ColorModalText -> MaterialTheme.customColorScheme.text.primary
        }
}

/**
 * Grey shades for text on cards; read through [LocalThemeColors].
 */
data class ThemeColors(val gray0: Color)

/**
 * Screens without a provider get syDustyGray, which does not follow the scheme. As this is a
 * static local, providing a new value recomposes the whole subtree below the provider.
 */
val LocalThemeColors = staticCompositionLocalOf { ThemeColors(gray0 = SYPalette.syDustyGray) }
