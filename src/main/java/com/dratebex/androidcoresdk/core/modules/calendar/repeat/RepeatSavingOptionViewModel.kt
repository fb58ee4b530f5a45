/*
 * Holds Compose-observable flags for which occurrences a repeat edit covers, plus a notify
 * checkbox status, and turns the flags into an option string.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.repeat

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.component.SYCheckboxStatus

class RepeatSavingOptionViewModel : ViewModel() {

    var onlyThisInstance = mutableStateOf(false)
    var allFollowing = mutableStateOf(true)
    var allEvents = mutableStateOf(false)

    var notifyAll = mutableStateOf(SYCheckboxStatus.Selected)

    /**
     * Checked in priority order, so onlyThisInstance wins when several flags are true; with none
     * set it returns "all".
     */
    fun selectionOption(): String {
        return if (onlyThisInstance.value) {
            "instance"
        } else if (allFollowing.value) {
            "following"
        } else {
            "all"
        }
    }

}
