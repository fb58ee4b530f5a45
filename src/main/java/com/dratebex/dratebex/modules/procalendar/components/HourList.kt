/*
 * Draws a fixed-width column of 24 hour labels, from midnight to the last hour of the day. Each
 * label sits in its own row and is followed by a divider. Labels use either 24-hour numbers or
 * 12-hour numbers with an AM or PM suffix.
 */
package com.dratebex.dratebex.modules.procalendar.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.theme.SYText
import com.dratebex.androidcoresdk.theme.SYTextStyle
import com.dratebex.androidcoresdk.theme.color.getCustomColorScheme
import androidx.compose.ui.text.style.TextAlign
import com.dratebex.dratebex.modules.procalendar.model.ProCalendarLayout

/**
 * cellHeight and width are plain Ints applied as dp, and each of the 24 rows is exactly cellHeight
 * tall.
 */
@Composable
fun HourList(
    modifier: Modifier = Modifier,
    cellHeight: Int = ProCalendarLayout.ROW_HEIGHT,
    twentyFourHourFormat: Boolean = false,
    containerHeight: Int = 0,
    width: Int = ProCalendarLayout.HOUR_LIST_WIDTH
) {
    // The caller's modifier is chained after the fixed width, so it acts within that width.
    Column(
        modifier = Modifier
            .width(width.dp)
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (hour in 0..23) {
            val period = if (twentyFourHourFormat) "" else {
                if (hour < 12) " AM" else " PM"
            }
            val displayHour = if (twentyFourHourFormat) hour else {
                // Maps 0 to 12 and hours above 12 down by twelve, so 0 shows as "12 AM", 12 as "12
                // PM", 13 as "1 PM" and 23 as "11 PM".
                if (hour > 12) hour - 12 else if (hour == 0) 12 else hour
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(cellHeight.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                SYText(
                    text = "$displayHour$period",
                    textAlign = TextAlign.End,
                    style = SYTextStyle.syTextStyleProCalendarHourListItem(MaterialTheme.getCustomColorScheme().text.primary)
                )
            }

            // A divider follows every row, including the last, so the column holds 24 dividers.
            Divider(color = MaterialTheme.getCustomColorScheme().component.calendar.divider)
        }
    }
}
