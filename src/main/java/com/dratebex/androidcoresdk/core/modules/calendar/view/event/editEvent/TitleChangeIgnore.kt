package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Title text change callback that ignores all changes.
 */
internal object TitleChangeIgnore : Function1<String, Unit> {
    /**
     * Every change passed here is dropped, and nothing is stored.
     */
    override fun invoke(p: String) {
    }
}
