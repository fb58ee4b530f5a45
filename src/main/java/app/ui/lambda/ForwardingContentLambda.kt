/*
 * Composable wrapper that stores a modifier, a position and an onChange callback and forwards them
 * as they are to ScopedComposables.ScopedContent when invoked.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ForwardingContentLambda(
    private val modifier: Modifier,
    private val position: Int,
    private val onChange: (ScopedContentBuilder) -> Unit
) {
    @Composable
    operator fun invoke() {
        ScopedComposables.ScopedContent(modifier, position, onChange)
    }
}
