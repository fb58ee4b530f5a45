/*
 * Boolean callback that runs onConfirm first, then shows the software keyboard only when tag
 * equals AnchorType.Editable, and returns true on every path.
 */
package app.ui.lambda

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.functions.Function0

class ConfirmActionLambda(
    private val onConfirm: () -> Unit,
    private val tag: String,
    private val listener: SoftwareKeyboardController?
) : Function0<Boolean> {
    override operator fun invoke(): Boolean {
        onConfirm()
        if (tag == AnchorType.Editable) {
            // A null controller means nothing is shown.
            listener?.show()
        }
        return true
    }
}
