/*
 * Holds the team module's member-sort preference: parseFrom takes it from a module's preferences,
 * teamMemberSort reads it as an enum, and setTeamMemberSort stores a new choice and returns module
 * data to save.
 */
package com.dratebex.androidcoresdk.core.modules.team

import com.dratebex.androidcoresdk.core.architecture.SYModuleData
import com.dratebex.androidcoresdk.core.architecture.SYModulePreference

class SYTeamModuleData {
    private val teamMemberSortByKey = "team_member_sortBy"
    var teamMemberSortByValue: SYModulePreference? = null

    val teamMemberSort: TeamMemberSortOption
        get() {
            val teamMemberSort = teamMemberSortByValue?.value
            // Only the exact value "LastName" selects LastName; a missing preference or any other
            // string falls back to FirstName.
            return if (teamMemberSort == "LastName") {
                TeamMemberSortOption.LastName
            } else {
                TeamMemberSortOption.FirstName
            }
        }

    fun parseFrom(moduleData: SYModuleData) {
        // If the key appears more than once, the last match wins.
        for (preference in moduleData.preferences) {
            // Sort By
            if (preference.key == teamMemberSortByKey) {
                teamMemberSortByValue = preference
            }
        }
    }

    // Update the module data
    fun setTeamMemberSort(sortBy: TeamMemberSortOption): SYModuleData {
        teamMemberSortByValue = SYModulePreference(teamMemberSortByKey, sortBy.name)
        val preferences = mutableListOf<SYModulePreference>()
        teamMemberSortByValue?.let { preferences.add(it) }
        // The returned data holds only the sort preference.
        return SYModuleData(preferences)
    }
}
