/*
 * Holds exclusive access to the input scope, picks a starting pointer and follows it through each
 * loaded frame until no event has owner set. It then reports the last selection to onDone. A
 * coroutine launched in the given scope sets a flag after delayMs, and from then on every frame's
 * full event list goes to onList.
 */
package app.flow

import app.model.IdMatcher
import app.model.PointerEvent
import app.model.PointerInputScope
import app.model.SelectionConfig
import app.sources.MutexRunner
import app.sources.SelectionSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LaunchSelection(
    private val owner: PointerInputScope,
    private val reverse: Boolean,
    private val source: SelectionConfig,
    private val onItem: (PointerEvent) -> Unit,
    private val onList: (List<PointerEvent>) -> Unit,
    private val onDone: (PointerEvent) -> Unit,
    private val delayMs: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        MutexRunner.runExclusive(owner) {
            var selected = SelectionSource.select(this, reverse, source)
            onItem(selected)
            var lastKey = selected.id
            var fetch = false
            // The list callback only fires once the delay has elapsed.
            scope.launch {
                delay(delayMs)
                fetch = true
            }
            while (true) {
                val items = load(source).events
                if (items.isEmpty() || items.none { it.owner }) {
                    break
                }
                // The same id as before wins, otherwise the first item. The emptiness check above
                // means first() cannot throw here.
                selected = items.firstOrNull { IdMatcher.matches(it.id, lastKey) } ?: items.first()
                lastKey = selected.id
                if (fetch) {
                    onList(items)
                }
            }
            onDone(selected)
        }
    }
}
