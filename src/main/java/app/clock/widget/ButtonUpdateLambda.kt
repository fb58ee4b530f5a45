/*
 * Wraps a selectable button in a composable function object. The constructor captures the content,
 * callbacks and styling, and each call of invoke passes them to ButtonFactory.SelectableButton.
 */
package app.clock.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ButtonFactory

class ButtonUpdateLambda(
    private val content: @Composable () -> Unit,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val leadingContent: @Composable (() -> Unit)?,
    private val trailingContent: @Composable (() -> Unit)?,
    private val colors: ButtonColors,
    private val enabled: Boolean,
    private val interactionSource: C0.l_2,
    private val shape: E0.B0_2,
    private val changedBits: Int,
    private val defaultBits: Int
) : @Composable () -> Unit {
    /**
     * Every invocation rebuilds the button from the same captured values, so changing any of them
     * needs a new instance.
     */
    @Composable
    override fun invoke() = ButtonFactory.SelectableButton(content, onClick, modifier, leadingContent, trailingContent, colors, enabled, interactionSource, shape)
}
