/*
 * Suspending predicate that is true only for values above zero; zero and negative values give
 * false.
 */
package com.dratebex.dratebex.modules.procalendar.view

internal class PositiveIndexCheck : suspend (Int) -> Boolean {
    override suspend
    fun invoke(value: Int): Boolean = value > 0
}
