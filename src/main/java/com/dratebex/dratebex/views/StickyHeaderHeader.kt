/*
 * Draws a placeholder header: a column that fills the space given to it, painted in the theme
 * color with a rounded shape, and shows one horizontally centered line of text at the top.
 */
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
 * Header content of the SYStickyHeaderContainer.
 */
@Composable
internal fun ColumnScope.StickyHeaderHeader() {
    // Background comes after fillMaxSize in the modifier chain, so the rounded color fill covers
    // the whole expanded area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ThemeColorHolder.ssThemeColor,
                shape = RoundedShape
            ),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = AlignmentCompanion.CenterHorizontally
    ) {
        Text(text = "This is header")
    }
}
