/*
 * Text-change callback for the end time field that ignores every value it receives.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

internal object EndTimeChange : (String) -> Unit {

    override fun invoke(p1: String) {
        //Nothing
    }

}
