package com.dratebex.dratebex.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * Role names the app's screens read from MaterialTheme; each is one token of the current scheme.
 */
val MaterialTheme.backgroundColor: Color @Composable get() = customColorScheme.surface.page
val MaterialTheme.dividerColor: Color @Composable get() = customColorScheme.divider.primary
