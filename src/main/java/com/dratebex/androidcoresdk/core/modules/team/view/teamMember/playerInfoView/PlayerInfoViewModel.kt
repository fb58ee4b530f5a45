/*
 * Holds two alias text fields for a player, fills them from a team member and sends their
 * non-empty contents to the team service. setMember writes into the fields' input text and
 * setPlayerInfo reads that same input text back, so edits made between the two calls are what get
 * sent. onAppear only records a screen view.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember.playerInfoView

import androidx.lifecycle.ViewModel

import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.component.SYTextFieldValidationStatus
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYAnnotatedString


class PlayerInfoViewModel : ViewModel () {
    /**
     * Only this field requests first-responder focus; both fields cap input at 35 characters.
     */
    var playerInfoField1 = SYTextFieldConfiguration(
        value = "",
        fieldTitle = "PLAYER NAME",
        placeholder = "Enter player name",
        becomesFirstResponder = true,
        style = SYTextFieldStyle.Normal,
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        maxCharacters = 35
    )

    var playerInfoField2 = SYTextFieldConfiguration(
        value = "",
        fieldTitle = "PLAYER NAME",
        placeholder = "Enter player name",
        style = SYTextFieldStyle.Normal,
        validationStatus = SYTextFieldValidationStatus.NotValidated,
        maxCharacters = 35
    )

    fun onAppear() { SYTrack.shared.trackScreen("setPlayerInfoScreen", null) }

    /**
     * Puts the first alias in field one; field two gets the last alias only when there are at
     * least two, otherwise it is cleared. Aliases A, B, C give A and C, and just A gives A and
     * empty. An empty list leaves both fields untouched.
     */
    fun setMember(member: TeamMember) {
        val aliases = member.aliases
        if (aliases.isNotEmpty()) {
            aliases.firstOrNull()?.let {
                SYAnnotatedString.updateTextFieldValue(
                    playerInfoField1.inputText, it
                )
            } ?: SYAnnotatedString.updateTextFieldValue(
                playerInfoField1.inputText, ""
            )

            if (aliases.size > 1 && aliases.lastOrNull() != null) {
                SYAnnotatedString.updateTextFieldValue(
                    playerInfoField2.inputText, aliases.last()
                )
            } else {
                SYAnnotatedString.updateTextFieldValue(
                    playerInfoField2.inputText, ""
                )
            }
        }
    }

    /**
     * Collects the field texts in order and skips empty ones, so an empty field one with B in
     * field two sends just B. Returns the service's Error, or null, unchanged.
     */
    suspend fun setPlayerInfo(teamId: String): Error? {
        val aliases = mutableListOf<String>()
        if (playerInfoField1.inputText.value.annotatedString.text.length > 0) {
            aliases.add(playerInfoField1.inputText.value.annotatedString.text)
        }
        if (playerInfoField2.inputText.value.annotatedString.text.length > 0) {
            aliases.add(playerInfoField2.inputText.value.annotatedString.text)
        }
        return TeamService.shared.setTeamPlayerInfo(teamId = teamId, aliases = ArrayList(aliases))
    }
}
