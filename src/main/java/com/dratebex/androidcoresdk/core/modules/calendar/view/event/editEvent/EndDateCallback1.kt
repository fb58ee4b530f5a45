package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Singleton no-op end date handler, so passing it never allocates anything.
 */
object EndDateCallback1 : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is deliberately ignored
    }
}
