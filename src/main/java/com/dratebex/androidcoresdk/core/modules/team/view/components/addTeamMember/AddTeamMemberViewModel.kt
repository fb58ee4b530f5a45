/*
 * Holds the state and actions of a screen that invites people to a team, either by typed email
 * addresses or by picking from the user's friends and teammates. Values the UI watches are backed
 * by Compose MutableState behind plain properties, while the per-role selection and email lists
 * are plain mutable lists whose sizes are mirrored into selectedFriendNumber and
 * selectedEmailNumber. Typed text goes from the text field configurations through parseEmail and
 * collectEmails into the email lists, and the two send methods pass copies of those lists, or the
 * selected friends' ids, to TeamService.setTeamAddMembers. Which role lists are sent depends on
 * team.teamType: a team-type team uses players, coaches and family, and any other type uses only
 * the others list.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.components.addTeamMember

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYTextFieldConfiguration
import com.dratebex.androidcoresdk.component.SYTextFieldStyle
import com.dratebex.androidcoresdk.core.SYStaticApi
import com.dratebex.androidcoresdk.core.foundation.Friend
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.setTeamAddMembers
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import com.dratebex.androidcoresdk.utils.SYAnnotatedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vc.PdfResponse

/**
 * The constructor's team only seeds teamState; later code reads and replaces it through the team
 * property.
 */
class AddTeamMemberViewModel(
    team: Team
): ViewModel() {
    /**
     * Composables reading team recompose when a different Team is assigned; changing a field of
     * the current Team, as fetchSignupCode does with signupCode, does not set this state's value.
     */
    private val teamState: MutableState<Team> = mutableStateOf(team)
    var team: Team
        get() {
            return teamState.value
        }
        set(value) {
            teamState.value = value
        }

    /**
     * One Boolean shared by every async method here, set true when an operation starts and false
     * when it ends or fails; it is not a counter, so with overlapping operations whichever
     * finishes first clears it.
     */
    private val fetchingInProgressState: MutableState<Boolean> = mutableStateOf(false)
    var fetchingInProgress: Boolean
        get() {
            return fetchingInProgressState.value
        }
        set(value) {
            fetchingInProgressState.value = value
        }

    /**
     * Backed by MutableState so any UI reading searchString recomposes when it is set.
     */
    private val searchStringState: MutableState<String> = mutableStateOf("")
    var searchString: String
        get() {return searchStringState.value}
        set(value) {
            searchStringState.value = value
        }

    /**
     * Friends chosen per role; selectFriend changes them and keeps selectedFriendNumber in step,
     * and sendInviteViaFriend turns each into its id.
     */
    var selectedPlayers = mutableListOf<Friend>()
    var selectedCoaches = mutableListOf<Friend>()
    var selectedFamilies = mutableListOf<Friend>()
    var selectedOthers = mutableListOf<Friend>()

    /**
     * Total number of friends selected across the four lists, kept as state so a counter or button
     * in the UI can follow it.
     */
    private val selectedFriendNumberState: MutableState<Int> = mutableStateOf(0)
    var selectedFriendNumber: Int
        get() { return selectedFriendNumberState.value}
        set(value) {
            selectedFriendNumberState.value = value
        }

    /**
     * Filled only by fetchFriendsTeammates; as a plain list, changing its contents does not by
     * itself cause recomposition.
     */
    var friends: MutableList<Friend> = mutableListOf<Friend>()

    /**
     * Each list is rebuilt from its text field by parseEmail, so it always reflects the field's
     * latest parsed text.
     */
    var playerEmails = arrayListOf<String>()
    var coachesEmails = arrayListOf<String>()
    var familyEmails = arrayListOf<String>()
    var otherEmails = arrayListOf<String>()

    /**
     * Count of valid addresses in the role lists that apply to the current team type, recomputed
     * on every parseEmail call.
     */
    private val selectedEmailNumberState: MutableState<Int> = mutableStateOf(0)
    var selectedEmailNumber: Int
        get() { return selectedEmailNumberState.value}
        set(value) {
            selectedEmailNumberState.value = value
        }

    // Splits the text on commas, newlines and spaces and keeps only the valid addresses.
    private fun collectEmails(text: String): ArrayList<String>? {
        // Empty text yields an empty list, so parseEmail clears its list when the field is emptied.
        if (text.isEmpty()) { return arrayListOf() }

        val emails = arrayListOf<String>()
        val parts = text.replace(",", " ").replace("\n", " ")
            .split(" ")

        if (parts.isNotEmpty()) {
            for (str in parts) {
                if (SYAnnotatedString.isValidEmail(str)) {
                    emails.add(str)
                }
            }
        }

        return emails
    }

    /**
     * Suspends until getTeamSignupPDF returns and passes through only a Uri result; a PdfResponse,
     * an Error, any other result or any exception yields null. team.id!! is inside the try, so a
     * team without an id also ends as null, and every path clears fetchingInProgress.
     */
    suspend fun downloadQRCode(): Uri? {
        fetchingInProgress = true
        return try {
            val result = SYStaticApi.getTeamSignupPDF(team.id!!, true)
            when (result) {
                is Uri -> {
                    fetchingInProgress = false
                    result
                }
                is PdfResponse -> {
                    fetchingInProgress = false
                    null
                }
                is Error -> {
                    fetchingInProgress = false
                    null
                }
                else -> {
                    fetchingInProgress = false
                    null
                }
            }
        } catch (e: Exception) {
            Log.e("AddTeamMemberViewModel", e.localizedMessage ?: "Unknown error")
            fetchingInProgress = false
            null
        }
    }

    /**
     * Returns as soon as the coroutine is launched, so a null result does not mean the friends are
     * loaded yet. The outer try covers only the launch itself; failures inside the coroutine are
     * logged and clear fetchingInProgress.
     */
    fun fetchFriendsTeammates(): Error? {
        // Collected inside the coroutine and copied into friends only at the end, so friends keeps
        // its old contents until the fetch succeeds and stays unchanged if it fails.
        var fetchedFriends = arrayListOf<Friend>()
        fetchingInProgress = true
        return try {
            viewModelScope.launch {
                try {
                // The filter leaves only friends with a non-null id before friend.id!! is used;
                // friends who are already team members are left out.
                FriendService.shared.getFriends().filter { it.id != null }
                    .forEach { friend ->
                        if (team.findTeamMemberById(friend.id!!) == null) {
                            fetchedFriends.add(friend)
                        }
                    }
                // Teammates without an id, already on the team or already collected as friends
                // are skipped; the rest are wrapped as Friend and appended.
                FriendService.shared.getTeammates(true).forEach { teammate ->
                    if (teammate.id != null && team.findTeamMemberById(teammate.id!!) == null &&
                        fetchedFriends.none { it.id == teammate.id }) {
                        fetchedFriends.add(Friend(teammate))
                    }
                }
                // Both lookups finish before friends is touched, so the list is swapped in one
                // step; clear followed by addAll replaces rather than appends.
                fetchingInProgress = false
                friends.clear()
                friends.addAll(fetchedFriends)
                } catch (e: Exception) {
                    Log.e("AddTeamMemberViewModel", e.localizedMessage ?: "Unknown error")
                    fetchingInProgress = false
                }
            }
            null
        } catch (e: Exception) {
            Log.e("AddTeamMemberViewModel", e.localizedMessage ?: "Unknown error")
            fetchingInProgress = false
            Error(e.message)
        }
    }

    /**
     * Although declared suspend, it only launches a coroutine on the main dispatcher and returns
     * at once; the outcome is reported through complete.
     */
    suspend fun fetchSignupCode(teamId: String, complete: (Error?) -> Unit) {
        fetchingInProgress = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // When getSignupCode returns null, team.signupCode is left as it was and complete
                // is not called; only fetchingInProgress is cleared.
                TeamService.shared.getSignupCode(teamId)?.let { signupCode ->
                    team.signupCode = signupCode
                    complete(null)
                }
                fetchingInProgress = false
                return@launch
            } catch (e: Exception) {
                Log.e("AddTeamMemberViewModel", e.localizedMessage ?: "Unknown error")
                fetchingInProgress = false
                // Exceptions reach the caller as an Error carrying the exception's message.
                complete(Error(e.message))
                return@launch
            }
        }
    }

    /**
     * Records a screen view only when the session has a current user whose userId belongs to a
     * member of this team; otherwise nothing is tracked. team.id!! throws if the team has no id.
     */
    fun onAppear() {
        Session.shared.currentUser?.userId?.let { userId ->
            team.findTeamMemberById(userId)?.let { teamMember ->
                val compontet = mapOf(
                    "teamId" to team.id!!,
                    "teamName" to team.name.value,
                    "teamType" to team.teamType.toString(),
                    "teamRole" to (teamMember.role.value ?: "none"),
                    "teamIsAdmin" to teamMember.isAdmin.value.toString()
                )
                // The map sends the team's id, name and type plus the viewer's role, or "none"
                // when the role is null, and admin flag as strings.
                SYTrack.shared.trackScreen("addTeamMemberWithCode", customDimensionItems = compontet)
            }
        }
    }

    /**
     * The four email fields share their settings apart from the title, and only this one sets
     * becomesFirstResponder; capitalization is off so the keyboard does not alter typed addresses.
     */
    var playersField = SYTextFieldConfiguration(
        placeholder = "Enter name@email.com or add multiple emails",
        fieldTitle = "PLAYERS",
        value = "",
        becomesFirstResponder = true,
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )
    var coachesField = SYTextFieldConfiguration(
        placeholder = "Enter name@email.com or add multiple emails",
        fieldTitle = "COACHES",
        value = "",
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )
    var familyField = SYTextFieldConfiguration(
        placeholder = "Enter name@email.com or add multiple emails",
        fieldTitle = "FAMILY",
        value = "",
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )
    var otherField = SYTextFieldConfiguration(
        placeholder = "Enter name@email.com or add multiple emails",
        fieldTitle = "OTHERS",
        value = "",
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None),
        maxCharacters = 254
    )
    /**
     * Its text is sent as inviteMessage by both send methods; unlike the email fields it keeps the
     * default keyboard options.
     */
    var noteField = SYTextFieldConfiguration(
        placeholder = "Add a custom note to send along to your team",
        fieldTitle = "ADD NOTE",
        value = "",
        style = SYTextFieldStyle.Normal,
        singleLine = false,
        maxCharacters = 1000,
    )

    /**
     * type chooses which field to reparse; an unknown type reparses nothing but still recomputes
     * selectedEmailNumber. Example: for a team-type team with 2 player, 1 coach and 0 family
     * addresses the count is 3, and otherEmails is ignored even if it holds addresses.
     */
    fun parseEmail(type: String) {
        when (type) {
            "player" -> {
                collectEmails((playersField.inputText.value as TextFieldValue).annotatedString.text)?.let {
                    // Clearing before refilling drops addresses that were deleted from the field
                    // instead of accumulating them.
                    playerEmails.clear()
                    playerEmails.addAll(it)
                }
            }
            "coaches" -> {
                collectEmails((coachesField.inputText.value as TextFieldValue).annotatedString.text)?.let {
                    coachesEmails.clear()
                    coachesEmails.addAll(it)
                }
            }
            "family" -> {
                collectEmails((familyField.inputText.value as TextFieldValue).annotatedString.text)?.let {
                    familyEmails.clear()
                    familyEmails.addAll(it)
                }
            }
            "other" -> {
                collectEmails((otherField.inputText.value as TextFieldValue).annotatedString.text)?.let {
                    otherEmails.clear()
                    otherEmails.addAll(it)
                }
            }
        }

        selectedEmailNumber = if (team.teamType == Team.TeamType.team) {
            playerEmails.size + coachesEmails.size + familyEmails.size
        } else {
            otherEmails.size
        }
    }

    /**
     * Adding skips a friend already in the list, so the count is not raised twice for one friend;
     * contains and remove rely on Friend's equals.
     */
    fun selectFriend(list: MutableList<Friend>, isAdd: Boolean, friend: Friend) {
        if (isAdd) {
            if (!list.contains(friend)) {
                list.add(friend)
                selectedFriendNumber += 1
            }
        } else {
            list.remove(friend)
            selectedFriendNumber -= 1
        }
    }

    /**
     * Launches on the main dispatcher and reports through completion. Each email list is copied
     * into a new ArrayList, so later parseEmail calls that clear the originals do not touch what
     * the service received.
     */
    fun sendInviteViaEmail(completion: (Error?) -> Unit) {
        fetchingInProgress = true
        viewModelScope.launch(Dispatchers.Main) {
            // Without a team id the coroutine ends here, before any service call and without
            // calling completion.
            val teamId = team.id ?: return@launch
            try {
                // Team-type teams send players as teamMembersEmails along with coaches and family;
                // other types send only the others list as myConnectionsEmails, with every id
                // parameter null.
                val success = if (team.teamType == Team.TeamType.team) {
                    TeamService.shared.setTeamAddMembers(
                        teamId = teamId,
                        coachesEmails = arrayListOf<String>().apply { addAll(coachesEmails) },
                        teamMembersEmails = arrayListOf<String>().apply { addAll(playerEmails) },
                        familyEmails = arrayListOf<String>().apply { addAll(familyEmails) },
                        myConnectionsEmails = null,
                        coachesId = null,
                        teamMembersId = null,
                        familyId = null,
                        myConnectionsId = null,
                        inviteMessage = (noteField.inputText.value as TextFieldValue).annotatedString.text
                    )
                } else {
                    TeamService.shared.setTeamAddMembers(
                        teamId = teamId,
                        coachesEmails = null,
                        teamMembersEmails = null,
                        familyEmails = null,
                        myConnectionsEmails = arrayListOf<String>().apply { addAll(otherEmails) },
                        coachesId = null,
                        teamMembersId = null,
                        familyId = null,
                        myConnectionsId = null,
                        inviteMessage = (noteField.inputText.value as TextFieldValue).annotatedString.text
                    )
                }

                // completion(null) runs only when setTeamAddMembers returns non-null; exceptions
                // are logged and reach completion as an Error with the message.
                success?.let {
                    completion(null)
                }
                fetchingInProgress = false
            } catch (e: Exception) {
                Log.e("AddTeamMemberViewModel", e.localizedMessage ?: "Unknown error")
                fetchingInProgress = false
                completion(Error(e.message))
            }
        }
    }

    /**
     * Works like sendInviteViaEmail but sends friend ids instead of addresses. Each selected
     * friend's id is forced with !!, so a friend without an id throws inside the try and reaches
     * completion as an Error.
     */
    fun sendInviteViaFriend(completion: (Error?) -> Unit) {
        fetchingInProgress = true
        viewModelScope.launch(Dispatchers.Main) {
            val teamId = team.id ?: return@launch
            try {
                // Team-type teams send coaches, players and families as their id lists; other
                // types send selectedOthers as myConnectionsId, with every email parameter null.
                val success = if (team.teamType == Team.TeamType.team) {
                    TeamService.shared.setTeamAddMembers(
                        teamId = teamId,
                        coachesEmails = null,
                        teamMembersEmails = null,
                        familyEmails = null,
                        myConnectionsEmails = null,
                        coachesId = arrayListOf<String>().apply { addAll(selectedCoaches.map { friend -> friend.id!!}) },
                        teamMembersId = arrayListOf<String>().apply { addAll(selectedPlayers.map { friend -> friend.id!!}) },
                        familyId = arrayListOf<String>().apply { addAll(selectedFamilies.map { friend -> friend.id!!}) },
                        myConnectionsId = null,
                        inviteMessage = (noteField.inputText.value as TextFieldValue).annotatedString.text
                    )
                } else {
                    TeamService.shared.setTeamAddMembers(
                        teamId = teamId,
                        coachesEmails = null,
                        teamMembersEmails = null,
                        familyEmails = null,
                        myConnectionsEmails = null,
                        coachesId = null,
                        teamMembersId = null,
                        familyId = null,
                        myConnectionsId = arrayListOf<String>().apply { addAll(selectedOthers.map { friend -> friend.id!!}) },
                        inviteMessage = (noteField.inputText.value as TextFieldValue).annotatedString.text
                    )
                }
                // As in sendInviteViaEmail, a null result calls no completion, and only
                // fetchingInProgress is cleared.
                success?.let {
                    completion(null)
                }
                fetchingInProgress = false
            } catch (e: Exception) {
                Log.e("AddTeamMemberViewModel", e.localizedMessage ?: "Unknown error")
                fetchingInProgress = false
                completion(Error(e.message))
            }
        }
    }
}
