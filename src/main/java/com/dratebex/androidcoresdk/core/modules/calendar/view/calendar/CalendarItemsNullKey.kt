/*
 * Acts as a key or type function that returns null for every item, including null.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import kotlin.jvm.functions.Function1

object CalendarItemsNullKey : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
