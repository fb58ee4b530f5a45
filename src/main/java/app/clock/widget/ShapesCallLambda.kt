/*
 * Passes every argument unchanged, in the same order, to ScrollIndicator, so its parameter order
 * must keep matching.
 */
package app.clock.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun ShapesCallLambda(
    owner: ScrollIndicatorState,
    size: Dp,
    padding: Dp,
    fillColor: Dp,
    modifier: Modifier,
    strokeWidth: Long,
    color: Long,
    isRound: Boolean
) {
    ScrollIndicator(owner, size, padding, fillColor, modifier, strokeWidth, color, isRound)
}
