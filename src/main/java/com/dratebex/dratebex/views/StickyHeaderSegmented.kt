package com.dratebex.dratebex.views

import E0.ColumnScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.lambda.Text
import r1.AlignmentCompanion
import y1.RoundedShape
import y1.ThemeColorHolder

/**
 * Segmented header content of the SYStickyHeaderContainer.
 */
@Composable
internal fun ColumnScope.StickyHeaderSegmented() {
    // Same layout as the plain header, but with a Cyan background and two text lines. The Column
    // stacks them from the top, each centered horizontally.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ThemeColorHolder.Cyan,
                shape = RoundedShape
            ),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = AlignmentCompanion.CenterHorizontally
    ) {
        // The Texts appear top to bottom in the order they are called, so swapping these two calls
        // swaps their on-screen order.
        Text(text = "Segmented control here")
        Text(text = "Second line")
    }
}
