/*
 * Fetches an event's team by id and attaches a new member selector built from that team and event
 * to the edit model. When the event is not being edited, every team member is preselected.
 * Exceptions are caught and logged, not rethrown.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.util.Log
import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent.EventMemberSelectorViewModel
import com.dratebex.androidcoresdk.core.service.TeamService

suspend fun updateEventMembers(
    teamId: String,
    model: EventEditViewModel,
    event: Event,
    onEditing: Boolean
) {
    try {
        val team = TeamService.shared.getTeam(teamId)
        team?.let {
            model.teamMemberVM = EventMemberSelectorViewModel(team, event)
            // With onEditing true, preselection is skipped and the selector keeps whatever state
            // its constructor gives it.
            if (!onEditing) model.teamMemberVM?.selectAllTeamMembers()
        }
    } catch (e: Exception) {
        Log.e("EventEditViewModel updateEventForm", e.localizedMessage ?: "Unknown error")
    }
}
