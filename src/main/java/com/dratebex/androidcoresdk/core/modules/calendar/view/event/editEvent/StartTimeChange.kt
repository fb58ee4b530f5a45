/*
 * Text-change callback for the start time field that ignores every value it receives.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

internal object StartTimeChange : (String) -> Unit {

    override fun invoke(p1: String) {
        //Nothing
    }

}
