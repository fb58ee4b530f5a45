package com.dratebex.dratebex.modules.procalendar.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Renders a row of event dots based on the provided list of colors.
 * If the list is empty, nothing is rendered.
 *
 * @param modifier The modifier to apply to the root container of the component.
 * @param dotModifier The modifier to apply to each individual dot.
 * @param eventColors A list of color strings (e.g., "#FF0000") used to determine the colors of each dot.
 */
@Composable
fun EventDots(
    modifier: Modifier = Modifier,
    dotModifier: Modifier = Modifier,
    eventColors: List<String> = emptyList()
) {
    // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException for an unknown string, so one bad entry fails the whole row.
    fun convertStringToColor(colorString: String): Color {
        return Color(AndroidColor.parseColor(colorString))
    }

    @Composable
    fun EventDot(modifier: Modifier = Modifier, colorString: String) {
        val color = convertStringToColor(colorString)
        // The background and 4 dp size come before dotModifier, so a size set there is bound by
        // the earlier 4 dp.
        Box(
            modifier = Modifier
                .background(color = color, shape = CircleShape)
                .size(4.dp)
                .then(modifier)
        )
    }

    // Returning before the Row means an empty list takes up no layout space.
    if (eventColors.isEmpty()) return

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // One dot per entry, duplicates included; three colors give 3 × 4 dp plus 2 × 2 dp gaps,
        // 16 dp wide.
        eventColors.forEach { colorString ->
            EventDot(dotModifier, colorString)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun EventDots__Preview() {
    Box(
        modifier = Modifier.padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        EventDots(
            eventColors = listOf(
                "#bada55",
                "#dadada",
                "#ffaacc"
            )
        )
    }
}
