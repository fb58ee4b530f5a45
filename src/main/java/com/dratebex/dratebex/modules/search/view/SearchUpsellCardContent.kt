/*
 * Lays out the inside of a search upsell card as one padded row: a circular badge holding the
 * search icon, then a two-line text column. As a ColumnScope extension, it can only be called
 * inside a Column, and its row becomes one of that Column's children. It draws no card background
 * or border of its own.
 */
package com.dratebex.dratebex.modules.search.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYTextSize
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.dratebex.R

@Composable
fun ColumnScope.SearchUpsellCardContent() {
    // The row keeps a 12 dp gap between its children and centres them vertically. The text
    // column's weight(1f) gives it all the width left after the 50 dp badge and the gap, so long
    // text wraps instead of widening the row.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(12.dp)
    ) {
        // Icon
        Box(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .background(MaterialTheme.customColorScheme.surface.brand.copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            // The 20 dp icon, centred in the 50 dp circle, leaves 15 dp on each side. The tint
            // replaces the drawable's own colours, and the circle behind it uses the brand surface
            // colour at 10% alpha.
            Image(
                painter = painterResource(R.drawable.search),
                contentDescription = "Search icon",
                modifier = Modifier.size(20.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.customColorScheme.icon.tertiary)
            )
        }

        // Text Content
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            // Each text copies a theme style and overrides only its colour. The heading is small
            // and medium weight, the body extra-small and normal weight, with 4 dp between them.
            Text(
                text = "Try the Advanced Search Filters",
                style = SYTextSize.syFontSizeSmall(FontWeight.Medium).copy(
                    color = MaterialTheme.customColorScheme.text.tertiary
                )
            )
            Text(
                text = "Search for Files, Events, Chats and more with drateBex Pro!",
                style = SYTextSize.syFontSizeXS(FontWeight.Normal).copy(
                    color = MaterialTheme.customColorScheme.text.primary
                )
            )
        }
    }
}
