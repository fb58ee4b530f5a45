/*
 * Callable object that stores every argument of a FieldDecorator.render call together with three
 * bit fields, and replays that call with whatever Composer it is given. Nothing is computed here
 * beyond adjusting the bit fields, so the captured values must line up with render's parameter
 * order exactly.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer
import colors.FieldColors
import com.google.android.gms.internal.play_billing.N3_2
import components.ContainerShape
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import text.FieldTextStyle

class ComponentRenderLambda(
    val component: FieldDecorator,
    val readOnly: String,
    val content: Function2<Composer, Int, Unit>,
    val enabled: Boolean,
    val selected: Boolean,
    val colors: FieldColors,
    val textStyle: FieldTextStyle,
    val label: Boolean,
    val leadingIcon: Function2<Composer, Int, Unit>,
    val trailingIcon: Function2<Composer, Int, Unit>,
    val prefix: Function2<Composer, Int, Unit>,
    val suffix: Function2<Composer, Int, Unit>,
    val supportingText: Function2<Composer, Int, Unit>,
    val placeholder: Function2<Composer, Int, Unit>,
    val trailing: Function2<Composer, Int, Unit>,
    val interactionSource: FieldInteraction,
    val shape: ContainerShape,
    val container: Function2<Composer, Int, Unit>,
    val changedBits: Int,
    val changedBits2: Int,
    val defaultBits: Int
) : Function2<Composer, Int, Unit>, Lambda<Unit>(2) {

    // Re-runs the decoration with the captured arguments
    override fun invoke(p1: Composer, p2: Int) {
        // The lowest bit is forced on for the first field only: changedBits 4 becomes 5 before
        // N3_2.W, while changedBits2 passes through unchanged.
        val changed = N3_2.W(changedBits or 1)
        val changed1 = N3_2.W(changedBits2)

        // The incoming p2 is ignored, and defaultBits is forwarded untouched as the final
        // argument.
        component.render(
            readOnly,
            content,
            enabled,
            selected,
            colors,
            textStyle,
            label,
            leadingIcon,
            trailingIcon,
            prefix,
            suffix,
            supportingText,
            placeholder,
            trailing,
            interactionSource,
            shape,
            container,
            p1,
            changed,
            changed1,
            defaultBits
        )
    }
}
