/*
 * A composable that draws a team profile area as a Column filling the available width at a fixed
 * height of 200dp. Its children are centered horizontally, and its only child is a constant title
 * Text.
 */
package com.dratebex.androidcoresdk.core.modules.profile.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TeamProfileViewAndroidOS(
    teamId: String
) {
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Team Profile View")

    }
}
