/*
 * Disposal hook that acts only while the flag state is true and then clears the flag.
 */
package app.functions

import app.interaction.SourceValue
import app.interaction.ValueCollector
import app.runtime.Disposable
import app.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopedDisposable(
    private val onDispose: () -> Unit,
    private val enabledState: MutableState<Boolean>,
    private val valueState: MutableState<SourceValue?>,
    private val scope: CoroutineScope,
    private val sink: ValueCollector?,
) : Disposable {
    override fun dispose() {
        // A false flag makes disposal do nothing, and after the first run the flag is false, so
        // repeated calls are no-ops.
        if (!enabledState.value) return
        // A stored value is handed, with the sink, to a launched AlarmEntry before the callback
        // runs.
        valueState.value?.let { value -> scope.launch(block = AlarmEntry(sink, value, null)) }
        if (enabledState.value) onDispose()
        enabledState.value = false
    }
}
