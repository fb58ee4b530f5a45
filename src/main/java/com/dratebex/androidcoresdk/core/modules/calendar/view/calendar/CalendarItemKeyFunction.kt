/*
 * Turns a per-item key function into an index-based one by applying it to items[index]. An
 * out-of-range index throws IndexOutOfBoundsException.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import kotlin.jvm.functions.Function1

class CalendarItemKeyFunction(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key.invoke(items.get(index))
    }
}
