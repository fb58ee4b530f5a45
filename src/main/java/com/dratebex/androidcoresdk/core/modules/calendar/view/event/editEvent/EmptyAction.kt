package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Action that does nothing.
 */
internal object EmptyAction : Function0<Unit> {
    /**
     * One shared singleton, so every caller gets the same no-op instance.
     */
    override fun invoke() {
    }
}
