package com.dratebex.dratebex.modules.test

import W0.f_2
import app.ui.lambda.r5_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Kept in an object so every caller shares one lambda instance.
 */
internal object ComposableSingletonsTestModule {
    // Shows a single icon without a content description
    val lambda1: @Composable () -> Unit = @Composable {
        r5_2.b(f_2.a(), null, null, 0L, currentComposer, 48, 12)
    }
}
