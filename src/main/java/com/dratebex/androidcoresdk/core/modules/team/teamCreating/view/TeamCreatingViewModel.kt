/*
 * Holds the form state for creating a team or a group and turns it into a `TeamInput`.
 * `createTeam` sends that input, reloads the new team by id, caches it, and builds `teamSettingVM`
 * and `addTeamMemberVM` from it. `applyInitialTeamSettings` then copies the four initial checkbox
 * values into `teamSettingVM`; within this class that view model is assigned only by a successful
 * `createTeam`. `onAppear` sets checkbox defaults by kind, and `reset` clears the form for reuse.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamCreating.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.component.SYCheckboxStatus
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.core.foundation.Sport
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.teamSettings.view.TeamSettingsViewModel
import com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember.AddTeamMemberViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.api.graphql.type.TeamInput
import kotlin.coroutines.cancellation.CancellationException

/**
 * `isTeamType` picks team over group. It decides the type string sent, whether a sport is
 * required, two checkbox defaults and the tracked screen name.
 */
class TeamCreatingViewModel(var isTeamType: Boolean = false): ViewModel() {
    var fetchingInProgress by mutableStateOf(false)
    var teamName = ""

    var selectedSport by mutableStateOf<Sport?>(null)

    var teamNameField = SYTextFieldConfiguration("",
        fieldTitle = "TEAM NAME",
        placeholder = "Team Name",
        style = SYTextFieldStyle.Normal,
        readOnly = false,
        maxCharacters = 100,
        showCharacterCount = true
    )

    var sportField = SYTextFieldConfiguration("",
        fieldTitle = "SPORT",
        placeholder = "Select",
        style = SYTextFieldStyle.Normal,
        readOnly = true
    )

    /**
     * These four values are starting defaults only. `onAppear` overwrites the chat-with-each-other
     * and approval values before they are applied.
     */
    var initialAllowMemberToChatWithAdmins = mutableStateOf(SYCheckboxStatus.NotSelected)

    var initialAllowMemberToChatWithEachOther = mutableStateOf(SYCheckboxStatus.NotSelected)

    var initialRequireApprovalOfNonAdminPost = mutableStateOf(SYCheckboxStatus.Selected)

    var initialOnlyAdminCanPost: MutableState<SYCheckboxStatus> = mutableStateOf(SYCheckboxStatus.NotSelected)

    var teamSettingVM: TeamSettingsViewModel? = null

    var addTeamMemberVM: AddTeamMemberViewModel? = null

    var createdTeam: Team? = null

    /**
     * Returns null when the settings were applied without error. Otherwise it returns the error
     * left in `teamSettingVM.error`, or a local `Error` when no settings view model exists yet.
     */
    fun applyInitialTeamSettings(): Error? {
        // A local copy lets the null check smart-cast the mutable property.
        val teamSettingVM = teamSettingVM

        if (teamSettingVM == null) {
            return Error("Team setting view model is not available")
        }

        teamSettingVM.allowMembersToChatWithAdmins.value = initialAllowMemberToChatWithAdmins.value
        teamSettingVM.allowMembersToChatWithEachOther.value = initialAllowMemberToChatWithEachOther.value
        teamSettingVM.requireApprovalOfNonAdminPosts.value = initialRequireApprovalOfNonAdminPost.value
        teamSettingVM.onlyAdminCanPostCheckbox.value = initialOnlyAdminCanPost.value

        // Runs only after all four values are copied, so it sees the values chosen on this form.
        teamSettingVM.initializeTeamSettings()

        return teamSettingVM.error
    }

    suspend fun createTeam(): Team? {
        // The name comes from the text field's current input, not from the `teamName` property,
        // which this local shadows.
        val teamName = teamNameField.inputText.value.text
        val input = TeamInput(
            name = teamName,
            sportId = Optional.present(selectedSport?.id),
            type = Optional.present((if (isTeamType) Team.TeamType.team else Team.TeamType.group).toString())
        )

        // Any failure ends in a null result. That covers a null from either service call, any
        // thrown exception, and the `IllegalStateException` from `checkNotNull` on a missing id.
        try {
            fetchingInProgress = true

            val team = TeamService.shared.createTeam(input)
                ?: return null

            // Reload the created team so the cached copy is complete
            val updatedTeam = TeamService.shared.getTeam(checkNotNull(team.id))
                ?: return null

            createdTeam = updatedTeam

            SYCache.shared.setTeam(updatedTeam)

            addTeamMemberVM = AddTeamMemberViewModel(updatedTeam)

            teamSettingVM = TeamSettingsViewModel(updatedTeam)

            return updatedTeam
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop properly instead of reporting it as
            // a plain failure.
            if (e is CancellationException) throw e
            return null
        } finally {
            // The flag is cleared on every exit, including the early null returns.
            fetchingInProgress = false
        }
    }

    /**
     * Example: with name "Hawks" and no sport, a team form is invalid, but a group form is valid.
     */
    fun isFormValid(): Boolean {
        val teamName = teamNameField.inputText.value.text

        if (isTeamType) {
            return teamName.isNotEmpty() && selectedSport != null
        }

        return teamName.isNotEmpty()
    }

    fun onAppear() {
        if (isTeamType) {
            initialAllowMemberToChatWithEachOther.value = SYCheckboxStatus.NotSelected
            initialRequireApprovalOfNonAdminPost.value = SYCheckboxStatus.Selected
        } else {
            initialAllowMemberToChatWithEachOther.value = SYCheckboxStatus.Selected
            initialRequireApprovalOfNonAdminPost.value = SYCheckboxStatus.NotSelected
        }

        if (isTeamType) {
            SYTrack.shared.trackScreen("teamCreateScreen", null)
        } else {
            SYTrack.shared.trackScreen("groupCreateScreen", null)
        }
    }

    /**
     * Clears only the form fields and `createdTeam`. `teamSettingVM`, `addTeamMemberVM` and the
     * checkbox values keep their state.
     */
    fun reset() {
        createdTeam = null
        selectedSport = null

        SYAnnotatedString.updateTextFieldValue(teamNameField.inputText, "")

        SYAnnotatedString.updateTextFieldValue(sportField.inputText, "")
    }
}
