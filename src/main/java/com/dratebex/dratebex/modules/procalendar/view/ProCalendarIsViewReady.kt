/*
 * Returns a new observable Compose Boolean state, starting false, on every call.
 */
package com.dratebex.dratebex.modules.procalendar.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

fun ProCalendarIsViewReady(): MutableState<Boolean> = mutableStateOf(false)
