/*
 * Draws the hour grid as a column of empty rows, each followed by a divider, so every row takes
 * rowHeight plus 1dp of height.
 */
package com.dratebex.dratebex.modules.procalendar.components

import com.dratebex.androidcoresdk.theme.color.customColorScheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarLayout

@Composable
fun TimelineGrid(
    numberOfLines: Int = ProCalendarLayout.TOTAL_ROWS,
    rowHeight: Int = ProCalendarLayout.ROW_HEIGHT,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Row n starts at n*(rowHeight+1) dp, the same sum TimeProgressBar uses for its offset. If
        // numberOfLines is 0, the column is empty.
        repeat(numberOfLines) {
            Spacer(modifier = Modifier.height(rowHeight.dp))

            // The Material3 divider's default thickness is 1dp, which accounts for the +1 in each
            // row's height.
            Divider(
                color = MaterialTheme.customColorScheme.divider.primary,
            )
        }
    }
}
