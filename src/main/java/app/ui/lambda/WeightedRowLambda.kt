/*
 * Wraps body content in a Box that takes the leftover width of the enclosing Row, and pads its
 * sides only where side slots exist.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WeightedRowLambda(
    private val rowScope: RowScope,
    private val startContent: (@Composable () -> Unit)?,
    private val endContent: (@Composable () -> Unit)?,
    private val bodyContent: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // weight comes from rowScope, so this must run inside that Row. Example: with startContent
        // present and endContent null, the start padding is SideContentPadding and the end padding
        // is 0 dp.
        val modifier = with(rowScope) { Modifier.weight(1.0f, true) }.padding(
            start = if (startContent != null) SideContentPadding else 0.dp,
            end = if (endContent != null) SideContentPadding else 0.dp
        )
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
            content = { bodyContent() }
        )
    }
}
