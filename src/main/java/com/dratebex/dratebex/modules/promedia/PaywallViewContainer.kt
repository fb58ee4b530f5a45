/*
 * Lays out the Pro media paywall as one full-width column padded by 16dp, with its children
 * centered horizontally and 8dp apart. The caller's title and subtitle come first, both centered
 * in the primary text color, the title as a section headline and the subtitle as body text; the
 * paywall content from mediaPaywall() comes last, below them.
 */
package com.dratebex.dratebex.modules.promedia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.customColorScheme

/**
 * The Pro media paywall sheet: the reason to upgrade over the app's paywall.
 */
@Composable
fun PaywallViewContainer(customTitle: String, customSubtitle: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = customTitle,
            style = SYTextStyle.syTextStyleSectionHeadline(),
            color = MaterialTheme.customColorScheme.text.primary,
            textAlign = TextAlign.Center,
        )
        Text(
            text = customSubtitle,
            style = SYTextStyle.syTextStyleBodyText(),
            color = MaterialTheme.customColorScheme.text.primary,
            textAlign = TextAlign.Center,
        )
        // Drawn after the two texts, so the paywall content sits under the title and subtitle.
        mediaPaywall()
    }
}
