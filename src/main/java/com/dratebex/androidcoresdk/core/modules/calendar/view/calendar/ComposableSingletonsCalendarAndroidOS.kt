/*
 * Holds two composable list-item lambdas as object fields, so each is built once and shared. The
 * first shows a loading message below a 10 dp gap.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.calendar

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dratebex.androidcoresdk.component.MessageBox

internal object ComposableSingletonsCalendarAndroidOSKt {
    // List item shown while events are loading
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
        MessageBox("Loading...")
    }

    /**
     * A Spacer with no size set, so this item takes no space.
     */
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier)
    }
}
