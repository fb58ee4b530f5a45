package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Singleton no-op start date handler, so passing it never allocates anything.
 */
object StartDateCallback1 : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is deliberately ignored
    }
}
