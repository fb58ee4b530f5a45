/*
 * Reports whether the pager's scrollable state is currently scrolling, as a Boolean function that
 * takes no arguments.
 */
package com.dratebex.dratebex.modules.procalendar.view

import pager.PagerController

internal class PagerStateCheck(
    private val pagerState: PagerController,
) : Function0<Boolean> {
    override
    fun invoke(): Boolean = pagerState.scrollableState.isScrolling()
}
