/*
 * Draws a drag handle for one item of a reorderable list. MovingGripView lays out six small grey
 * dots and attaches the item scope's draggableHandle modifier, so pressing and dragging the dots
 * moves that item.
 */
package com.dratebex.androidcoresdk.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Each dot is a 4dp circle. Clipping comes before background, so the light grey fill is drawn
 * round rather than square.
 */
@Composable
private fun dot() {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(Color(0.87f, 0.87f, 0.87f))
            .size(4.dp),
    )
}

/**
 * The scope is the receiver that the reorderable library gives to each item, and draggableHandle
 * can only be reached through it, hence the with(scope) block.
 */
@Composable
fun MovingGripView(scope: ReorderableCollectionItemScope) {
    // Three columns of two dots each form the drag handle.
    Row(
        modifier = with(scope) { Modifier.clip(RectangleShape).draggableHandle() },
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Columns sit 6dp apart and dots 4dp apart, so the handle measures 3×4 + 2×6 = 24dp wide
        // by 2×4 + 4 = 12dp tall.
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            dot()
            dot()
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            dot()
            dot()
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            dot()
            dot()
        }
    }
}
