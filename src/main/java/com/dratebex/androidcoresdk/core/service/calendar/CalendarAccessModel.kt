/*
 * Holds one calendar subscription's settings as Compose state. It is built either from a server
 * entry fragment or as defaults for a bare team id. Boolean flags are mapped to SYCheckboxStatus,
 * and onSwitch records whether any content type is included.
 */
package com.dratebex.androidcoresdk.core.service.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.api.graphql.fragment.CalendarAccessEntryFragment

open class CalendarAccessModel {
    var teamId: String? = null
    var deletedAt: String? = null

    /** Properties */
    lateinit var includeGames: MutableState<SYCheckboxStatus>
    lateinit var includeEvents: MutableState<SYCheckboxStatus>
    lateinit var includeReminder: MutableState<SYCheckboxStatus>
    lateinit var onSwitch: MutableState<Boolean>
    lateinit var includeAttachments: MutableState<Boolean>
    lateinit var includeTeamName: MutableState<Boolean>

    constructor(accessEntry: CalendarAccessEntryFragment) : super() {
        // The state holders must exist before the values below are assigned, since touching an
        // unset lateinit field throws.
        includeGames = mutableStateOf(SYCheckboxStatus.Selected)
        includeEvents = mutableStateOf(SYCheckboxStatus.Selected)
        includeReminder = mutableStateOf(SYCheckboxStatus.NotSelected)
        onSwitch = mutableStateOf(true)
        includeAttachments = mutableStateOf(false)
        includeTeamName = mutableStateOf(false)

        teamId = accessEntry.teamId
        // Only an explicit true selects, so a null or false field from the server leaves the box
        // unchecked.
        includeGames.value =
            if (accessEntry.includeGames == true) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
        includeEvents.value =
            if (accessEntry.includeEvents == true) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
        includeReminder.value =
            if (accessEntry.includeReminders == true) SYCheckboxStatus.Selected else SYCheckboxStatus.NotSelected
        includeAttachments.value = accessEntry.includeAttachments == true
        includeTeamName.value = accessEntry.includeTeamName == true

        // The switch is on when any of games, events or reminders is true. For example, reminders
        // alone true gives onSwitch true even with games and events unchecked.
        onSwitch.value = accessEntry.includeGames == true ||
                accessEntry.includeEvents == true ||
                accessEntry.includeReminders == true
        deletedAt = accessEntry.deletedAt
    }

    /**
     * Defaults for a team with no server entry: games and events selected, reminders off, switch
     * on, deletedAt null.
     */
    constructor(teamId: String) {
        includeGames = mutableStateOf(SYCheckboxStatus.Selected)
        includeEvents = mutableStateOf(SYCheckboxStatus.Selected)
        includeReminder = mutableStateOf(SYCheckboxStatus.NotSelected)
        onSwitch = mutableStateOf(true)
        includeAttachments = mutableStateOf(false)
        includeTeamName = mutableStateOf(false)

        this.teamId = teamId
        includeGames.value = SYCheckboxStatus.Selected
        includeEvents.value = SYCheckboxStatus.Selected
        includeReminder.value = SYCheckboxStatus.NotSelected
        includeAttachments.value = false
        // Unlike the fragment path, a new team entry starts with the team name included.
        includeTeamName.value = true
        onSwitch.value = true
        deletedAt = null
    }
}
