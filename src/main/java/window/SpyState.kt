/*
 * Sealed states: one empty singleton and a shared default instance.
 */
package window

sealed class SpyState {
    object EmptyState : SpyState()
    class DefaultState : SpyState()

    companion object StateCompanion {
        val defaultState = DefaultState()
    }
}
