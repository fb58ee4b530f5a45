/*
 * Event callback that does nothing with the event it receives.
 */
package com.dratebex.dratebex.modules.procalendar.view

import com.dratebex.androidcoresdk.core.foundation.Event

private object NoOpEventListener : (Event) -> Unit {
    override fun invoke(event: Event) = Unit
}
