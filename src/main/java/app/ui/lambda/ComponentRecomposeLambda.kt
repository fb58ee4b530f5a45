/*
 * Captures six values at construction and, when invoked from a composable context, passes them
 * unchanged and in the same positional order to host.Container, holding no other state.
 */
package app.ui.lambda

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

class ComponentRecomposeLambda(
    private val host: FieldDefaults,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val styleParams: InteractionSource,
    private val shape: FieldColors,
    private val textStyle: Shape
) {
    @Composable
    operator fun invoke() {
        host.Container(enabled, visible, styleParams, shape, textStyle)
    }
}
