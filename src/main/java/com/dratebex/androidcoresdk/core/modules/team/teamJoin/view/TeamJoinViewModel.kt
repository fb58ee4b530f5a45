/*
 * Holds the state of the join-by-code flow: the access code and role fields, the team found for
 * the code, an error message and a busy flag, with observed values kept in mutableStateOf holders.
 * Each code edit goes through onInputCodeChange, which formats the text and, at nine characters,
 * calls findTeamByCode to mark the field valid or invalid. isFormValid combines that with the role
 * choice. joinTeam then sends the code without its hyphen and the mapped role to TeamService,
 * caching the joined team.
 */
package com.dratebex.androidcoresdk.core.modules.team.teamJoin.view

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.modules.team.view.teamMember.playerInfoView.PlayerInfoViewModel
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import com.dratebex.androidcoresdk.utils.SYErrorHelper
import com.dratebex.androidcoresdk.utils.TeamCodeFormatter
import kotlinx.coroutines.launch

class TeamJoinViewModel(teamJoinCode: String? = null) : ViewModel() {
    var accessCodeField = SYTextFieldConfiguration(
        value = "",
        placeholder = "Enter Team Code",
        fieldTitle = "ACCESS CODE",
        style = SYTextFieldStyle.Normal,
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
        becomesFirstResponder = true,
        firstResponderDelay = 100L
    )

    var teamMemberRoleField = SYTextFieldConfiguration(
        value = "",
        placeholder = "",
        fieldTitle = "CHOOSE ROLE",
        style = SYTextFieldStyle.Normal,
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        readOnly = true
    )

    private var playerInfoVM: PlayerInfoViewModel? = null

    /**
     * Created on first read and then reused, so every caller gets the same PlayerInfoViewModel for
     * the lifetime of this view model.
     */
    val playerInfoViewModel: PlayerInfoViewModel
        get() {
            if (playerInfoVM == null) {
                playerInfoVM = PlayerInfoViewModel()
            }
            return playerInfoVM!!
        }

    //data
    var team: Team?
        get() = teamState.value
        set(value) { teamState.value = value }
    private val teamState = mutableStateOf<Team?>(null)

    var errorMessage: String?
        get() = errorMessageState.value
        set(value) { errorMessageState.value = value }
    private val errorMessageState = mutableStateOf<String?>(null)

    //ui
    var fetchingInProgress: Boolean
        get() = fetchingInProgressState.value
        set(value) { fetchingInProgressState.value = value }
    private val fetchingInProgressState = mutableStateOf(false)

    private val isCodeValid: Boolean
        get() {
            val validationStatus = accessCodeField.validationStatus.value
            return validationStatus == SYTextFieldValidationStatus.Validated
        }

    private val isRoleValid: Boolean
        get() {
            // With no team found, the role is never valid. For a team of type team, the role field
            // must hold something other than the Choose Team Role text that reset puts there;
            // other team types need no role.
            val team = team ?: return false
            return when (team.teamType) {
                Team.TeamType.team -> {
                    val inputText = teamMemberRoleField.inputText.value
                    inputText.text != "Choose Team Role"
                }
                else -> true
            }
        }

    val isFormValid: Boolean
        get() = isCodeValid && isRoleValid

    // Looks up the team for a code and updates the access code field's validation state
    fun findTeamByCode(code: String) {
        fetchingInProgress = true
        viewModelScope.launch {
            try {
                val team = TeamService.shared.getTeamBySignupCode(code)
                // Drops the result if the user edited the code while the request ran, so a late
                // reply cannot validate a different code; the finally block still clears
                // fetchingInProgress.
                if (accessCodeField.inputText.value.text.replace("-", "") != code) return@launch
                this@TeamJoinViewModel.team = team

                if (this@TeamJoinViewModel.team != null) {
                    accessCodeField.validationStatus.value = SYTextFieldValidationStatus.Validated
                    accessCodeField.statusMessage.value = this@TeamJoinViewModel.team!!.name.value
                } else {
                    accessCodeField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
                    accessCodeField.statusMessage.value = "INVALID SIGNUP CODE"
                }
            } catch (e: Exception) {
                accessCodeField.validationStatus.value = SYTextFieldValidationStatus.Invalidated
                // Any thrown failure marks the code invalid and shows the message that
                // SYErrorHelper derives from the wrapped exception.
                accessCodeField.statusMessage.value = SYErrorHelper.shared.errorFrom(Error(e)).message
                print(e.message)
            } finally {
                fetchingInProgress = false
            }
        }
    }

    suspend fun joinTeam(): Error? {
        fetchingInProgress = true

        val code = accessCodeField.inputText.value.text.replace("-", "")
        // Roles are only chosen for Team.TeamType.team. The shown label is mapped to the value
        // sent to the service, so Family becomes parent, and any other label, or a team of another
        // type, joins as player.
        val teamType = if (team?.teamType == Team.TeamType.team) {
            val roleText = teamMemberRoleField.inputText.value.text
            when (roleText) {
                "Coach" -> "coach"
                "Family" -> "parent"
                else -> "player"
            }
        } else {
            "player"
        }

        return try {
            // A null team from the service counts as a failure. On success, the cached team
            // replaces team and a teamJoin event is tracked.
            val t = TeamService.shared.joinTeamByCode(code, teamType)
            t?.let {
                team = SYCache.shared.setTeam(it)
                SYTrack.shared.trackEvent("teamJoin",
                    mapOf("method" to "teamCode"))
            }
            fetchingInProgress = false
            // Returns null on success and an Error otherwise; fetchingInProgress is reset on both
            // the success path and the exception path.
            if (t != null) null else Error("Failed to join team")
        } catch (e: Exception) {
            fetchingInProgress = false
            Error(e.message)
        }
    }

    fun onAppear() {
        SYTrack.shared.trackScreen("teamJoinCodeEntry", null)
    }

    fun reset() {
        team = null
        SYAnnotatedString.updateTextFieldValue(accessCodeField.inputText, "")
        accessCodeField.validationStatus.value = SYTextFieldValidationStatus.NotValidated

        SYAnnotatedString.updateTextFieldValue(teamMemberRoleField.inputText, "Choose Team Role")
    }

    fun onInputCodeChange() {
        val code = TeamCodeFormatter.shared.update(
            accessCodeField.inputText.value.text
        )
        SYAnnotatedString.updateTextFieldValue(accessCodeField.inputText, code)

        //Check automatically if code is valid
        val codeLength = accessCodeField.inputText.value.text.length
        // Nine characters means eight code characters plus the hyphen, so ABCD-1234 is looked up
        // as ABCD1234. Any other length clears the found team, the field's validation and the role
        // text.
        if (codeLength == 9) {
            val codeWithoutHyphen = accessCodeField.inputText.value.text.replace("-", "")
            findTeamByCode(codeWithoutHyphen)
        } else {
            team = null
            accessCodeField.validationStatus.value = SYTextFieldValidationStatus.NotValidated
            SYAnnotatedString.updateTextFieldValue(teamMemberRoleField.inputText, "")
        }
    }

    /**
     * Placed after all property declarations because Kotlin runs initializers in order, so the
     * fields that onInputCodeChange touches already exist. An eight-character code is split in
     * half around a hyphen, so ABCD1234 becomes ABCD-1234, and is looked up at once. A code of any
     * other length is put in the field as given, with no lookup.
     */
    init {
        teamJoinCode?.let {
            if (it.length == 8) {
                val index = it.length / 2
                val first = it.substring(0, index)
                val last = it.substring(index)
                SYAnnotatedString.updateTextFieldValue(accessCodeField.inputText, "$first-$last")
                onInputCodeChange()
            } else {
                SYAnnotatedString.updateTextFieldValue(accessCodeField.inputText, it)
            }
        }
    }
}
