/*
 * Fetches a team by id and, if one is found, stores it on the edit model and switches the model's
 * calendar to it along with its computed RSVP permission; exceptions are only logged.
 */
package com.dratebex.androidcoresdk.core.modules.calendar.view.event.editEvent

import android.util.Log
import com.dratebex.androidcoresdk.core.service.TeamService

suspend fun loadEventTeam(teamId: String, model: EventEditViewModel) {
    try {
        val team = TeamService.shared.getTeam(teamId)
        // A null team leaves the model untouched.
        team?.let {
            model.team = team
            val canRSVP = model.canRSVP(it)
            model.changeCalendar(it, canRSVP, true)

        }
    } catch (e: Exception) {
        Log.e("EventEditViewModel init", e.localizedMessage ?: "Unknown error")
    }
}
