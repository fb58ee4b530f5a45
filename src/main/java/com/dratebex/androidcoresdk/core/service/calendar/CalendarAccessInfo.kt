/*
 * Copies a calendar-access GraphQL fragment into mutable fields. Its entries are split into one
 * optional personal CalendarAccessModel and a list of per-team models that can be looked up by
 * team id.
 */
package com.dratebex.androidcoresdk.core.service.calendar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.dratebex.api.graphql.fragment.CalendarAccessFragment

open class CalendarAccessInfo(syCalendarAccess: CalendarAccessFragment) {
    /**
     * Compose state, so UI observing the personal entry recomposes when the entry is replaced.
     */
    var personal: CalendarAccessModel? by mutableStateOf(null)
    var teams: MutableList<CalendarAccessModel>
    var id : String?
    var webcalUrl: String?
    var deletedAt: String?
    var accessToken: String?
    var url: String?

    fun findTeamAccess(teamId: String): CalendarAccessModel? {
        // Returns the first match, so with duplicate team ids the later entries are never found.
        val index = teams.indexOfFirst { it.teamId == teamId }

        return if (index != -1) {
            teams[index]
        } else {
            null
        }
    }

    init {
        teams = mutableListOf<CalendarAccessModel>()
        id = syCalendarAccess.id
        webcalUrl = syCalendarAccess.webcalUrl
        deletedAt = syCalendarAccess.deletedAt
        accessToken = syCalendarAccess.accessToken
        url = syCalendarAccess.url
        /** initialize personal access */
        syCalendarAccess.personalAccess?.calendarAccessEntryFragment?.let {
            personal = CalendarAccessModel(it)
        }

        /** initialize team access */
        syCalendarAccess.teamAccess?.forEach {
            // Null items and items without an entry fragment are skipped, so teams can be shorter
            // than teamAccess.
            it?.calendarAccessEntryFragment?.let { teamAccess ->
                teams.add(
                    CalendarAccessModel(teamAccess)
                )
            }
        }
    }
}
