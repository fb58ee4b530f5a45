/*
 * Draws a fixed, non-interactive banner telling the user there is no internet connection. An outer
 * column centers a rounded card, and the card's fill and text colors come from the paired banner
 * secondary and onSecondary entries of the custom color scheme.
 */
package com.dratebex.androidcoresdk.core.modules.networkmonitor.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme

@Composable
fun NetworkUnreachableBanner() {
    // The 20dp start and end padding keeps the card away from the screen edges.
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Background comes before padding in the modifier chain, so the rounded fill also covers
        // the 30dp inner space around the text.
        Row(
            modifier = Modifier
                .background(
                    MaterialTheme.getCustomColorScheme().component.banner.secondary,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "No internet connection. Please check your internet setting.",
                style = SYTextStyle.syTextStyleBodyText(
                    MaterialTheme.getCustomColorScheme().component.banner.onSecondary
                ),
            )
        }

    }
}
