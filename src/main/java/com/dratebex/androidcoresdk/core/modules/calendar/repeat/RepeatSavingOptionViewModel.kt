package com.dratebex.androidcoresdk.core.modules.calendar.repeat

import androidx.lifecycle.ViewModel

import com.google.android.gms.internal.play_billing.N3_2
import com.dratebex.androidcoresdk.component.SYCheckboxStatus

class RepeatSavingOptionViewModel : ViewModel() {

    var onlyThisInstance = N3_2.G(false)
    var allFollowing = N3_2.G(true)
    var allEvents = N3_2.G(false)

    var notifyAll = N3_2.G(SYCheckboxStatus.Selected)

    /**
     * Checks flags in order: onlyThisInstance beats allFollowing, and when neither is set the
     * result is "all", whatever allEvents holds.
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
