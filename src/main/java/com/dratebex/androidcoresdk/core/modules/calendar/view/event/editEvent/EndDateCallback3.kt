package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Singleton no-op handler; any string passed in leaves all state untouched.
 */
object EndDateCallback3 : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is deliberately ignored
    }
}
