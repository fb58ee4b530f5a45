/*
 * Handles the team list result by storing the team, then switching calendar with a flag that is
 * true only for a non-null team, then hiding the list.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import com.dratebex.androidcoresdk.core.foundation.Team
import runtime.MutableState

class TeamSelectedAction(
    private val vm: EventEditViewModel,
    private val showTeamCalendar: MutableState<Boolean>,
) : Function1<Team?, Unit> {
    override fun invoke(team: Team?) {
        vm.team = team
        vm.changeCalendar(team, team != null)
        showTeamCalendar.value = false
    }
}
