/*
 * Passes all arguments unchanged and in order to ButtonFactory.ButtonWithColors, which takes a
 * ButtonPalette in place of separate colours.
 */
package app.clock.widget

import C0.l_2
import E0.B0_2
import Y1.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import y1.u0_2

@Composable
internal fun ComposableDelegate(
    onClick: () -> Unit,
    colors: ButtonPalette,
    modifier: Modifier,
    enabled: Boolean,
    contentPadding: B0_2,
    shape: u0_2,
    interactionSource: l_2,
    role: i_2,
    content: @Composable (() -> Unit)
) {
    ButtonFactory.ButtonWithColors(onClick, colors, modifier, enabled, contentPadding, shape, interactionSource, role, content)
}
