/*
 * Composable slots for trailing and leading bar actions, both rendering nothing unless overridden.
 */
package com.dratebex.androidcoresdk.core.architecture

import androidx.compose.runtime.Composable

interface TopAppBarActions {
    @Composable
    fun Actions() {
    }
    @Composable
    fun LeadingBarActions() {
    }
}
