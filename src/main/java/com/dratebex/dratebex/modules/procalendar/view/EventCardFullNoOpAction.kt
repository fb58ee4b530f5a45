package com.dratebex.dratebex.modules.procalendar.view

/** URL tap handler that does nothing. */
internal class EventCardFullNoOpAction : (String) -> Unit {
    /**
     * Accepts any string, including an empty one, and has no effect.
     */
    override fun invoke(it: String) = Unit
}
