/*
 * Semantics block that gives the receiving node the radio-button role, so accessibility services
 * announce it as a radio button.
 */
package app.ui.lambda

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

object ApplyStyleLambda : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(instance: SemanticsPropertyReceiver) {
        instance.role = Role.RadioButton
    }
}
