package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Singleton no-op handler for the other fields; it ignores every value.
 */
object OtherFieldCallback1 : (String) -> Unit {
    override fun invoke(value: String) {
        // The value is deliberately ignored
    }
}
