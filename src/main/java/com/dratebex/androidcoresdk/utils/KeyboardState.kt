/*
 * Reports whether the soft keyboard is showing, reading the IME window inset again on every
 * recomposition of the caller.
 */
package com.dratebex.androidcoresdk.utils

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun keyboardAsState(): State<Boolean> {
    val ime = WindowInsets.ime
    val density = LocalDensity.current
    // A bottom inset above zero pixels counts as open, and the returned State object stays the
    // same across recompositions while its value follows.
    return rememberUpdatedState(ime.getBottom(density) > 0)
}
