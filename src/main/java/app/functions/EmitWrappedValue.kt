/*
 * When run, wraps the stored value in WrappedValue and emits it to the collector; a null collector
 * skips the emit.
 */
package app.functions

import app.interaction.SourceValue
import app.interaction.ValueCollector
import app.interaction.WrappedValue

import kotlinx.coroutines.CoroutineScope

class EmitWrappedValue(
    private val collector: ValueCollector?,
    private val value: SourceValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector?.emit(WrappedValue(value))
    }
}
