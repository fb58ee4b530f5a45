/*
 * Returns field k of listState.h() cast to G_2, the same layout object that VisibleItemsCollector
 * reads its offsets from.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.singlepostview

import G0.G_2
import G0.P_2
import G0.p_2

class VisibleItemsProvider(private val listState: P_2) : Function0<List<p_2>> {
    override fun invoke(): List<p_2> {
        return (listState.h() as G_2).k
    }
}
