/*
 * Captures every argument of a text composable and replays them through TextFactory on each
 * invocation. A composition can therefore run the text again with identical inputs without holding
 * the arguments itself.
 */
package app.clock.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

class TextUpdateLambda(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val secondaryColor: Color,
    private val textStyle: f2.L_2?,
    private val fontWeight: f2.Q_2?,
    private val fontFamily: f2.z_2?,
    private val backgroundColor: Color,
    private val textAlign: n2.i_2?,
    private val textDirection: n2.h_2?,
    private val lineHeight: TextUnit,
    private val maxLines: Int,
    private val singleLine: Boolean,
    private val minLines: Int,
    private val onValueChange: (b2.U0_2) -> Unit,
    private val textStyleKey: b2.Z0_2,
    private val changedBits: Int,
    private val changedBits1: Int,
    private val defaultBits: Int
) : @Composable () -> Unit {
    /**
     * The sixteen forwarded values are passed by position in constructor order, so they must stay
     * aligned with TextFactory's parameter order.
     */
    @Composable
    override fun invoke() {
        TextFactory(text, modifier, color, secondaryColor, textStyle, fontWeight, fontFamily, backgroundColor, textAlign, textDirection, lineHeight, maxLines, singleLine, minLines, onValueChange, textStyleKey)
    }
}
