/*
 * Boolean supplier that reads pagerState.k.a() again on every call instead of caching it.
 */
package com.dratebex.dratebex.modules.procalendar.view

import K0.h0_2

private class PagerScrollInProgress(
    private val pagerState: h0_2
) : () -> Boolean {
    override fun invoke(): Boolean = pagerState.k.a()
}
