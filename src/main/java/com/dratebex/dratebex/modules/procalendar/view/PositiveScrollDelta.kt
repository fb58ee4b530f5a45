/*
 * Suspend predicate that is true only when the delta is above zero.
 */
package com.dratebex.dratebex.modules.procalendar.view

private object PositiveScrollDelta : suspend (Int) -> Boolean {
    override suspend operator fun invoke(delta: Int): Boolean = delta > 0
}
