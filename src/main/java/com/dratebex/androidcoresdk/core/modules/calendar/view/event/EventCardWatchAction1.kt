/*
 * A callback object, visible only within this file, that does nothing.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event

private object EventCardWatchAction1 : () -> Unit {
    override fun invoke() {
    }
}
