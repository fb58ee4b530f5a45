/*
 * Forwards every argument, in the same order, to ButtonFactory.Button and adds no behaviour of its
 * own, so the order must keep matching that function's parameters.
 */
package app.clock.widget

import C0.l_2
import D1.d_2
import E0.B0_2
import Y1.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import y1.u0_2

@Composable
internal fun ClickableCallLambda(
    onClick: () -> Unit,
    modifier: Modifier,
    background: d_2,
    color: Long,
    enabled: Boolean,
    contentPadding: B0_2,
    shape: u0_2,
    interactionSource: l_2,
    role: i_2,
    content: @Composable (() -> Unit)
) {
    ButtonFactory.Button(onClick, modifier, background, color, enabled, contentPadding, shape, interactionSource, role, content)
}
