/*
 * Int supplier that reads scrollState.d.i() again on every call.
 */
package com.dratebex.dratebex.modules.procalendar.view

import y0.k1_2

private class ScrollValueProvider(
    private val scrollState: k1_2
) : () -> Int {
    override fun invoke(): Int = scrollState.d.i()
}
