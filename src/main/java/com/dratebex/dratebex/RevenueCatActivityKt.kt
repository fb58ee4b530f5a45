/*
 * Defines RevenueCatScreen, a composable that shows one fixed line of text.
 */
@file:JvmName("RevenueCatActivityKt")

package com.dratebex.dratebex

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

@Composable
fun RevenueCatScreen() {
    Text("RevenueCat Screen")
}
