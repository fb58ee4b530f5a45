/*
 * Shows a clickable button filled with a solid brand color that calls popupPaywall on the given
 * offering when pressed.
 */
package com.dratebex.dratebex.modules.revenuecat.view

import androidx.compose.foundation.Image
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import com.revenuecat.purchases.Offering
import com.dratebex.androidcoresdk.theme.syColor
import com.dratebex.androidcoresdk.theme.syHavelockBlue

@Composable
fun RevenueCatMenuItem(offering: Offering) {
    IconButton(onClick =  { offering.popupPaywall() }) {
        // Paints a solid color fill rather than an icon drawable.
        Image(painter = ColorPainter(syColor.syHavelockBlue), "test")
    }
}
