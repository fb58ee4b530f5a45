/*
 * Composable wrapper holding an item's modifier, model, count and selected flag, and forwarding
 * them unchanged to ItemComposables.Item when invoked.
 */
package app.ui.lambda

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierRecomposeLambda(
    private val modifier: Modifier,
    private val model: ItemModel,
    private val count: Int,
    private val selected: Boolean
) {
    @Composable
    operator fun invoke() {
        ItemComposables.Item(modifier, model, count, selected)
    }
}
