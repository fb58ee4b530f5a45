/*
 * Holds the form state for editing a team's name, sport and about text, seeded from the given
 * Team. Three text field configurations start from the team's current values, while Compose state
 * holds the chosen sport, a busy flag and the last error. The screen calls onAppear for tracking
 * and isFormValid to gate saving. updateTeamInfo sends a TeamInput to TeamService and only on
 * success writes the values back onto team and caches it.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamSettings.view

import androidx.lifecycle.ViewModel
import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.foundation.Sport
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.api.graphql.type.TeamInput
import com.apollographql.apollo3.api.Optional

class TeamEditViewModel(val team: Team): ViewModel() {
    var teamName = SYTextFieldConfiguration(
        value = team.name.value,
        placeholder = (if (team.teamType == Team.TeamType.group) "Group" else "Team") + " name",
        fieldTitle = "TEAM NAME",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        style = SYTextFieldStyle.Normal,
        readOnly = false,
        maxCharacters = 100,
        showCharacterCount = true
    )
    /**
     * Read-only, so the sport is changed through newSport; a team without a sport shows "Choose a
     * sport" as the value.
     */
    var sportName = SYTextFieldConfiguration(
        value = team.sport?.name ?: "Choose a sport",
        placeholder = "Sports Name",
        fieldTitle = "SPORT",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        style = SYTextFieldStyle.Normal,
        readOnly = true
    )
    var aboutField = SYTextFieldConfiguration(
        value = team.about ?: "",
        placeholder = "Add a note about your " + if (team.teamType == Team.TeamType.group) "group" else "team",
        fieldTitle = "ABOUT",
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        maxCharacters = 3000,
        showCharacterCount = true
    )

    /**
     * Null means no sport was picked, so the team's current sport is kept.
     */
    private val newSportState = mutableStateOf<Sport?>(null)
    var newSport: Sport?
        get() = newSportState.value as Sport?
        set(value) {
            newSportState.value = value
        }

    private val fetchingInProgressState = mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) {
            fetchingInProgressState.value = value
        }

    private val errorState = mutableStateOf<Error?>(null)
    var error: Error?
        get() = errorState.value as Error?
        set(value) {
            errorState.value = value
        }

    init {
        team.sport?.let { newSport = it }
    }

    /**
     * True if any of three fields differ from the team. Because && binds tighter than ||, the
     * non-empty check applies only to the name. For example, an empty about field counts as
     * changed when team.about is null, since "" != null.
     */
    fun isFormValid(): Boolean {
        return teamName.inputText.value.text != team.name.value && teamName.inputText.value.text.isNotEmpty() ||
            sportName.inputText.value.text != team.sport?.name ||
            aboutField.inputText.value.text != team.about
    }

    fun onAppear() {
        SYTrack.shared.trackScreen(
            screenName = if ((team.teamType ?: Team.TeamType.team) == Team.TeamType.group) "groupProfileEdit" else "teamProfileEdit",
            customDimensionItems = team.analyticsInfo
        )
    }

    suspend fun updateTeamInfo() {
        fetchingInProgress = true
        try {
            error = null
            // A picked sport takes precedence over the team's existing one.
            val sportId = newSport?.id ?: team.sport?.id
            // team.id!! throws when id is null, and the catch below turns that into error.
            val input = TeamInput(
                about = Optional.presentIfNotNull(aboutField.inputText.value.text),
                id = Optional.presentIfNotNull(team.id!!),
                name = teamName.inputText.value.text,
                sportId = Optional.presentIfNotNull(sportId)
            )
            // team is mutated only after this call returns, so a failed update leaves it
            // unchanged.
            TeamService.shared.updateTeam(input)
            team.about = aboutField.inputText.value.text
            team.name.value = teamName.inputText.value.text
            newSport?.let {
                team.sport = it
            }
            SYCache.shared.setTeam(team)
        } catch (e: Exception) {
            // Any exception is stored as error with its message and not rethrown.
            error = Error(e.message)
        } finally {
            // Runs on success and failure alike, so the busy flag is always cleared.
            fetchingInProgress = false
        }
    }
}
