/*
 * Composable function object that draws a label with its captured text and modifier.
 */
package slider

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.LabelComposables
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LabelLambda(
    private val text: String,
    private val modifier: Modifier,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        ignored: Int
    ) {
        // Passes the captured changed flags with their lowest bit set, and ignores the int
        // argument.
        LabelComposables.label(
            text,
            modifier,
            composer,
            changed or 1
        )
    }
}
