/*
 * Renders the held string as Text only when it has a non-whitespace character, so empty or blank
 * values emit nothing.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class NonBlankTextLambda(private val valueState: MutableState<String>) {
    @Composable
    operator fun invoke() {
        if (valueState.value.isNotBlank()) {
            Text(valueState.value)
        }
    }
}
