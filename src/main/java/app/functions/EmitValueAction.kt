/*
 * When run, emits the stored value unchanged to the collector; with a null collector nothing is
 * emitted.
 */
package app.functions

import app.interaction.SourceValue
import app.interaction.ValueCollector

import kotlinx.coroutines.CoroutineScope

class EmitValueAction(
    private val collector: ValueCollector?,
    private val value: SourceValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector?.emit(value)
    }
}
