package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Text change callback that ignores all changes.
 */
internal object IgnoreStringChange : Function1<String, Unit> {
    /**
     * Same behaviour as TitleChangeIgnore, kept as a separate singleton.
     */
    override fun invoke(p: String) {
    }
}
