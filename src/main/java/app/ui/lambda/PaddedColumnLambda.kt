/*
 * Wraps the given content in a Box that is at least SizeTokens.MinimumSize wide and aligns its
 * children to the top start; the content may still grow wider.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import tokens.SizeTokens

class PaddedColumnLambda(
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.widthIn(min = SizeTokens.MinimumSize),
            contentAlignment = Alignment.TopStart,
            content = { content() }
        )
    }
}
