/*
 * Holds two composable lambdas for lazy-list items, each run in a LazyItemScope and created once
 * with the object. Both call c_2.j with the current composer.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.foundation.layout.x_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import b9.c_2
import com.dratebex.androidcoresdk.component.MessageBox
import q2.f_2

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsProCalendarSimpleViewKt {
    // Loading item: spacing followed by a "Loading..." message box.
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        val alignment = f_2.e
        c_2.j(currentComposer, x_2.e(Modifier, 10))
        MessageBox("Loading...")
    }

    /**
     * Passes a bare Modifier to c_2.j and shows no message, unlike the loading item, which passes
     * x_2.e applied with 10 and then adds a MessageBox.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        c_2.j(currentComposer, Modifier)
    }
}
