/*
 * Wraps the given content in a Box that carries the supplied modifier.
 */
package app.clock.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun BoxContentLambda(modifier: Modifier, content: @Composable () -> Unit, changed: Int) {
    Box(modifier = modifier) {
        content()
    }
}
