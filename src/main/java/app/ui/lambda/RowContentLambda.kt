/*
 * Lays content out in a Column with top arrangement and start alignment, which match Column's
 * defaults.
 */
package app.ui.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class RowContentLambda(private val content: @Composable (ColumnScope.() -> Unit)) {
    @Composable
    operator fun invoke() {
        // The inner lambda runs with Column's ColumnScope as its receiver, and content() picks
        // that receiver up implicitly.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = { content() }
        )
    }
}
