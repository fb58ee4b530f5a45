/*
 * Lays out a list-item row with an optional leading slot, a weighted middle slot and an optional
 * trailing titleContent, each tinted through LocalContentColor. The colors come from palette, and
 * enabled picks the enabled or disabled variant for each slot.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TwoLabelRowLambda(
    private val leadingContent: (@Composable () -> Unit)?,
    private val palette: ItemPalette,
    private val enabled: Boolean,
    private val titleContent: (@Composable () -> Unit)?,
    private val subtitleContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The padding is 16 dp at the start and 24 dp at the end, and children are centered
        // vertically.
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingContent != null) {
                // palette must be a DefaultItemPalette or this cast throws; the same cast is
                // repeated for the middle and trailing slots.
                val leadingPalette = palette as DefaultItemPalette
                val leadingColor = rememberUpdatedState(
                    if (enabled) leadingPalette.enabledLeadingColor else leadingPalette.disabledLeadingColor
                )
                // Providing the color as LocalContentColor lets the slot's text and icons pick it
                // up without being passed it.
                CompositionLocalProvider(LocalContentColor provides leadingColor.value, content = leadingContent)
                // The 12 dp gap appears only when a leading slot exists, so an absent slot leaves
                // no space.
                Spacer(Modifier.width(12.dp))
            }
            val colors = palette as DefaultItemPalette
            // weight(1f, true) gives subtitleContent all the width the optional slots leave, which
            // pushes trailing content to the end.
            Box(
                modifier = Modifier.weight(1f, true),
                contentAlignment = Alignment.TopStart
            ) {
                val subtitleColor = rememberUpdatedState(if (enabled) colors.enabledBodyColor else colors.disabledBodyColor)
                CompositionLocalProvider(LocalContentColor provides subtitleColor.value, content = subtitleContent)
            }
            if (titleContent != null) {
                Spacer(Modifier.width(12.dp))
                val titleColor = rememberUpdatedState(
                    if (enabled) colors.enabledTrailingColor else colors.disabledTrailingColor
                )
                CompositionLocalProvider(LocalContentColor provides titleColor.value, content = titleContent)
            }
        }
    }
}
