/*
 * Runs one of three jobs chosen by the integer tag and casts the single data field to the type
 * that job needs. Tag 0 builds an AlarmFilter for an entry. Tag 1 writes a cache snapshot's marked
 * changes to its store. Any other tag passes an alarm owner's context and a key string to an
 * external helper and returns the result.
 */
package app.alarm

import app.cache.Cache.CacheSnapshot
import app.scheduling.AlarmOwner
import com.google.android.gms.internal.play_billing.N3_2
import java.util.concurrent.Callable

class DispatchCallable(
    @JvmField val data: Any,
    @JvmField val tag: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (tag) {
            0 -> {
                // Reading the registry forces its initialisation.
                AlarmRegistry.entries
                // If the tag and the data type do not match, the cast throws ClassCastException,
                // as in the other branches.
                val entry = data as AlarmEntry
                return AlarmFilter(entry)
            }
            1 -> {
                val snapshot = data as CacheSnapshot
                snapshot.pending.set(null)
                // Checking the mark, copying the map and clearing the mark all happen under the
                // snapshot lock. A change made under the same lock therefore cannot land between
                // the copy and the clear.
                val flushed = synchronized(snapshot) {
                    if (!snapshot.marked.isMarked) {
                        null
                    } else {
                        val map = snapshot.marked.getReference()
                        val copy = synchronized(map) {
                            java.util.Collections.unmodifiableMap(
                                java.util.HashMap(map.values)
                            )
                        }
                        snapshot.marked.set(snapshot.marked.getReference(), false)
                        copy
                    }
                }
                // The write runs outside the lock. A null result means nothing was marked, so
                // nothing is written.
                if (flushed != null) {
                    val cache = snapshot.cache
                    cache.store.write(cache.key, flushed, snapshot.version)
                }
                return null
            }
            else -> {
                val owner = data as AlarmOwner
                val manager = N3_2.g(owner.context, "next_alarm_manager_id")
                return manager
            }
        }
    }
}
