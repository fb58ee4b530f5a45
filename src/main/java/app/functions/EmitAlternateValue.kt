/*
 * When run, wraps the stored value in AlternateValue and emits it to the collector; a null
 * collector makes it a no-op.
 */
package app.functions

import app.interaction.AlternateValue
import app.interaction.SourceValue
import app.interaction.ValueCollector

import kotlinx.coroutines.CoroutineScope

class EmitAlternateValue(
    private val collector: ValueCollector?,
    private val value: SourceValue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        collector?.emit(AlternateValue(value))
    }
}
