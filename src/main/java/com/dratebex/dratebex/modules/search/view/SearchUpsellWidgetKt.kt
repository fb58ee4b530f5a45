/*
 * Draws a full-width rounded card whose content comes from SearchUpsellCardContent, with 12dp
 * horizontal and 16dp vertical padding and the theme's secondary surface color. Tapping the card,
 * which shows no ripple, builds a sheet configuration and hands it to the shared
 * BottomSheetService, which shows it as a non-fullscreen sheet. The close handler calls
 * closeLastSheet, so it dismisses the most recently shown sheet, and that is this one only while
 * nothing has been stacked above it.
 */
@file:JvmName("SearchUpsellWidgetKt")

package com.dratebex.dratebex.modules.search.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.theme.color.customColorScheme
import com.dratebex.androidcoresdk.utils.clickableWithoutRipple

@Composable
fun SearchUpsellWidget() {
    Card(
    modifier = Modifier.fillMaxWidth().padding(12.dp, 16.dp).clickableWithoutRipple{
        // The sheet holds the search placement's paywall and no actions, with a close button.
        val conf = SYBottomSheetConfiguration(
            contentLambda = { SearchUpsellWidgetPaywall() },
            actions = arrayListOf(),
            showCloseButton = true,
            onClose = {
                BottomSheetService.shared.closeLastSheet()
            },
            fullScreen = false
        )
        BottomSheetService.shared.show(conf)
    }, shape = RoundedCornerShape(20.dp), colors = CardDefaults.cardColors(
        containerColor = MaterialTheme.customColorScheme.surface.secondary,
    )) {
        SearchUpsellCardContent()
    }
}
