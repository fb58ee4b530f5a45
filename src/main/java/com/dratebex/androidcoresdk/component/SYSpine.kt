/*
 * Draws a horizontal row of round page dots, one per page, centred in the available width. The dot
 * whose index equals selected uses the full overlay colour and the rest use a faded copy.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.dratebex.androidcoresdk.theme.color.customColorScheme

@Composable
fun SYSpine(
    pageCount: Int,
    selected: Int
) {
    // Both dot colours come from the theme's overlay onPrimary, so selected and unselected dots
    // share a hue and differ only in alpha.
    val darkColor = MaterialTheme.customColorScheme.overlay.onPrimary
    val lightColor = darkColor.copy(alpha = 0.3f)

    // fillMaxWidth followed by wrapContentWidth makes the row take the full width and then centre
    // its dots, and its 13 dp height matches the dot size.
    Row(
        Modifier
            .fillMaxWidth()
            .height(13.dp)
            .wrapContentWidth(Alignment.CenterHorizontally),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Indices run from 0 to pageCount minus 1. A selected value outside that range, such as
        // -1, leaves every dot faded, and a pageCount of zero draws nothing.
        repeat(pageCount) { index ->
            val color = if (selected == index) darkColor else lightColor
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(color)
                    .size(13.dp)
            )
        }
    }
}
