package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

/**
 * Forwards a chip's checked change to onClick, ignoring the checked value.
 */
internal class ChipCheckedHandler(
    private val onClick: () -> Unit
) : Function1<Boolean, Unit> {
    /**
     * Fires on both check and uncheck, and onClick is never told which.
     */
    override fun invoke(checked: Boolean) {
        onClick.invoke()
    }
}
