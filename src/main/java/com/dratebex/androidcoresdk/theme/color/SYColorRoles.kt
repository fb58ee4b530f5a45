/*
 * Maps screen-level colour names onto tokens of customColorScheme, including component tokens of
 * the alert card and the calendar. Each name is read during composition through a @Composable
 * getter, and names that share a token change together with the scheme. baselineColorScheme at the
 * end exposes Material's own colorScheme beside these custom tokens.
 */
package com.dratebex.androidcoresdk.theme.color

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Role names that screens read from MaterialTheme; each is one token of the current scheme.
 */
val MaterialTheme.backgroundColor: Color @Composable get() = customColorScheme.surface.page
/**
 * Both page background names give surface.page.
 */
val MaterialTheme.pageBackgroundColor: Color @Composable get() = customColorScheme.surface.page
/**
 * surfaceColor and listBackgroundColor both resolve to surface.primary.
 */
val MaterialTheme.surfaceColor: Color @Composable get() = customColorScheme.surface.primary
val MaterialTheme.listBackgroundColor: Color @Composable get() = customColorScheme.surface.primary
val MaterialTheme.cardBackgroundColor: Color @Composable get() = customColorScheme.cardBackground
/**
 * Two names share divider.primary.
 */
val MaterialTheme.dividerColor: Color @Composable get() = customColorScheme.divider.primary
val MaterialTheme.lineColor: Color @Composable get() = customColorScheme.divider.primary
/**
 * These eight names all give text.primary.
 */
val MaterialTheme.textColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.textPrimary: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.textPrimaryColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.primaryTextColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.mainTextColor: Color @Composable get() = customColorScheme.text.primary
/**
 * Resolves to text.primary, so it follows the scheme rather than being a fixed black.
 */
val MaterialTheme.primaryBlack: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.bodyTextColor: Color @Composable get() = customColorScheme.text.primary
val MaterialTheme.listTextColor: Color @Composable get() = customColorScheme.text.primary
/**
 * Three names share text.secondary.
 */
val MaterialTheme.textSecondary: Color @Composable get() = customColorScheme.text.secondary
val MaterialTheme.secondaryTextColor: Color @Composable get() = customColorScheme.text.secondary
val MaterialTheme.labelTextColor: Color @Composable get() = customColorScheme.text.secondary
val MaterialTheme.placeholderColor: Color @Composable get() = customColorScheme.text.placeholder
/**
 * Both link names give text.action.
 */
val MaterialTheme.linkColor: Color @Composable get() = customColorScheme.text.action
val MaterialTheme.linkTextColor: Color @Composable get() = customColorScheme.text.action
/**
 * This is interactive.primary of the custom scheme, not the primary role of Material's
 * colorScheme.
 */
val MaterialTheme.primaryColor: Color @Composable get() = customColorScheme.interactive.primary
val MaterialTheme.alertTextColor: Color @Composable get() = customColorScheme.component.alertCard.text
/**
 * Day text and weekHeadingColor come from the calendar component's own tokens; weekHeadingColor
 * reads legendText.
 */
val MaterialTheme.dayTextColor: Color @Composable get() = customColorScheme.component.calendar.dayText
val MaterialTheme.weekHeadingColor: Color @Composable get() = customColorScheme.component.calendar.legendText
val MaterialTheme.selectedDayContainerColor: Color
    @Composable get() = customColorScheme.component.calendar.daySelectedBackground

/**
 * The Material color scheme in effect, for callers that want its roles (onSurface, ...).
 */
val MaterialTheme.baselineColorScheme: ColorScheme @Composable get() = colorScheme
