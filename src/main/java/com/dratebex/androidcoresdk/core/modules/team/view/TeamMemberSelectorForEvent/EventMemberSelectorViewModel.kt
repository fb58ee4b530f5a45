/*
 * Keeps an event's member selection as five observable lists: four by team role (coaches, players,
 * parents, others) and one of friends and teammates. On creation it either preselects the members
 * of the given event or only loads the friends list. The UI then calls the select and unselect
 * methods, and selectedUserIDs and selectedRoles read the result. Role names match
 * case-insensitively, and "family" and "parents" both address the parents list. For the whole-team
 * methods, a team of type team uses coaches, players and parents, and any other type uses others.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.TeamMemberSelectorForEvent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dratebex.androidcoresdk.core.foundation.Event
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.foundation.Teammate
import com.dratebex.androidcoresdk.core.service.FriendService
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService

import kotlinx.coroutines.launch

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Both arguments may be null. Without a team, only the "friends" role can be selected in bulk. The
 * event is read once, in init.
 */
class EventMemberSelectorViewModel (var team: Team? = null, var event: Event? = null): ViewModel() {

    /**
     * Snapshot state lists, so Compose readers recompose when a selection changes. Each role list
     * holds TeamMember objects taken from the matching list of the current team.
     */
    var selectedCoaches = SnapshotStateList<TeamMember>()
    var selectedPlayers = SnapshotStateList<TeamMember>()
    var selectedFamilies =  SnapshotStateList<TeamMember>()
    var selectedOthers =  SnapshotStateList<TeamMember>()

    /**
     * Holds entries from teammates, which are matched by id rather than userId.
     */
    var selectedTeammates =  SnapshotStateList<Teammate>()

    /**
     * This list is not observable and is replaced whole by each fetch. It stays empty until the
     * init fetch completes, so "friends" checks compare against zero entries before then.
     */
    var teammates = arrayListOf<Teammate>()

    init {
        // An existing event preselects its members; otherwise only the teammates are loaded
        viewModelScope.launch {
            // selectFromExistingEvent also fetches teammates, so returning here avoids a second
            // fetch.
            event?.let {
                selectFromExistingEvent(it)
                return@launch
            }

            // On failure the error is only printed and teammates stays empty.
            try {
                teammates = FriendService.shared.getFriendsAndTeammates()
            } catch (e: Exception) {
                print(e.message)
            }
        }
    }

    /**
     * Compares counts, not membership. Example: a team with 3 players and 3 selected gives true. A
     * role that is empty in both the team and the selection gives false, because of the isNotEmpty
     * check. Unknown role names fall through to false.
     */
    fun isSelectedAllRole(role: String): Boolean {

        team?.let {
            when(role.lowercase()) {
                "coaches" -> return (selectedCoaches.isNotEmpty() && (selectedCoaches.size == it.coaches.size))
                "players" -> return (selectedPlayers.isNotEmpty() && (selectedPlayers.size == it.players.size))
                "family", "parents" -> return selectedFamilies.isNotEmpty() && (selectedFamilies.size == it.parents.size)
                "others" -> return (selectedOthers.isNotEmpty()) && (selectedOthers.size == it.others.size)
                "friends" -> return selectedTeammates.isNotEmpty() && (selectedTeammates.size == teammates.size)
            }
        } ?: kotlin.run {
            when(role.lowercase()) {
                "friends" -> return selectedTeammates.isNotEmpty() && (selectedTeammates.size == teammates.size)
            }
        }

        return false
    }

    /**
     * Empty roles count as fully selected because 0 == 0. Example: coaches 0/0, players 5/5,
     * parents 2/2 gives true, but all-empty gives false because of the sum check.
     */
    fun isSelectedAllTeamMembers(): Boolean {

        val t = team ?: return false

        return if (t.teamType == Team.TeamType.team) {
            (selectedCoaches.size == t.coaches.size) &&
                    (selectedPlayers.size == t.players.size) &&
                    (selectedFamilies.size == t.parents.size) &&
                    (selectedCoaches.size + selectedPlayers.size + selectedFamilies.size > 0)
        } else {
            (selectedOthers.size == t.others.size) &&
                    (selectedOthers.size > 0)
        }
    }

    /**
     * One userId can appear in several role lists. The person is added to every list that contains
     * them, and to the friends list if an id matches. The contains checks rely on element equality
     * to avoid duplicates.
     */
    fun onSelectContact(userId: String) {

        team?.let {
            it.coaches.firstOrNull { it1 -> it1.userId == userId }?.let {teamMember ->
                if (!selectedCoaches.contains(teamMember)) {
                    selectedCoaches.add(teamMember)
                }
            }

            it.players.firstOrNull { it1 -> it1.userId == userId }?.let {teamMember ->
                if (!selectedPlayers.contains(teamMember)) {
                    selectedPlayers.add(teamMember)
                }
            }

            it.parents.firstOrNull { it1 -> it1.userId == userId }?.let {teamMember ->
                if (!selectedFamilies.contains(teamMember)) {
                    selectedFamilies.add(teamMember)
                }
            }

            it.others.firstOrNull { it1 -> it1.userId == userId }?.let {teamMember ->
                if (!selectedOthers.contains(teamMember)) {
                    selectedOthers.add(teamMember)
                }
            }
        }

        // Runs whether or not a team is set.
        teammates.firstOrNull { it.id == userId }?.let {tm ->
            if (!selectedTeammates.contains(tm)) {
                selectedTeammates.add(tm)
            }
        }
    }

    /**
     * Removes by id from every list, so a person selected under several roles leaves all of them.
     */
    fun onUnselectContact(userId: String) {
        selectedCoaches.removeAll { it.userId == userId }
        selectedPlayers.removeAll { it.userId == userId }
        selectedFamilies.removeAll { it.userId == userId }
        selectedOthers.removeAll { it.userId == userId }
        selectedTeammates.removeAll { it.id == userId }
    }

    /**
     * Returns null on success and an Error otherwise. Roles must be collected before team is
     * replaced, because isSelectedAllRole compares against the old team's sizes. Only roles that
     * were fully selected get refilled from the fresh team, which picks up any new members;
     * partially selected roles keep their current entries.
     */
    suspend fun refreshTeamAndSelectAdditionalMembersWithSameRole(): Error? {
        val teamId = this.team?.id ?: return Error("Team ID is missing")

        if (this.team?.teamType != Team.TeamType.team) {
            return Error("This is not a Team type")
        }

        val roles = arrayListOf<String>()

        if (isSelectedAllRole("coaches")) {
            roles.add("coaches")
        }
        if (isSelectedAllRole("players")) {
            roles.add("players")
        }
        if (isSelectedAllRole("parents")) {
            roles.add("parents")
        }

        if (roles.isEmpty()) {
            return Error("No roles to update")
        }

        try {
            // If getTeam returns null, nothing changes and the method still returns null. The team
            // becomes whatever the cache's setTeam returns.
            TeamService.shared.getTeam(teamId)?.let {
                team = SYCache.shared.setTeam(it)

                for (role in roles) {
                    selectAllRole(role)
                }
            }
        } catch (e: Exception) {
            return Error(e)
        }

        return null
    }

    /**
     * Like the method above, but it selects every member of the refreshed team regardless of the
     * earlier selection.
     */
    suspend fun refreshTeamAndSelectAllMembers(): Error? {
        val teamId = this.team?.id ?: return Error("Team ID is missing")
        try {
            TeamService.shared.getTeam(teamId)?.let {
                team = SYCache.shared.setTeam(it)
                selectAllTeamMembers()
            }
        } catch (e: Exception) {
            return Error(e)
        }

        return null
    }

    /**
     * Clearing and then adding replaces the role's selection with the team's current list,
     * dropping anything not in it. Without a team, only "friends" does anything.
     */
    fun selectAllRole(role: String) {

        team?.let {
            when(role.lowercase()) {
                "coaches" -> {
                    selectedCoaches.clear()
                    selectedCoaches.addAll(it.coaches)
                }
                "players" -> {
                    selectedPlayers.clear()
                    selectedPlayers.addAll(it.players)
                }
                "family", "parents" -> {
                    selectedFamilies.clear()
                    selectedFamilies.addAll(it.parents)
                }
                "others" -> {
                    selectedOthers.clear()
                    selectedOthers.addAll(it.others)
                }
                "friends" -> {
                    selectedTeammates.clear()
                    selectedTeammates.addAll(teammates)
                }
            }
        } ?: kotlin.run {
            when(role.lowercase()) {
                "friends" -> {
                    selectedTeammates.clear()
                    selectedTeammates.addAll(teammates)
                }
            }
        }

    }

    /**
     * The friends selection is left untouched, as are the lists not used by the team's type.
     */
    fun selectAllTeamMembers() {
        val t = team ?: return

        if (t.teamType == Team.TeamType.team) {
            selectedCoaches.clear()
            selectedCoaches.addAll(t.coaches)
            selectedPlayers.clear()
            selectedPlayers.addAll(t.players)
            selectedFamilies.clear()
            selectedFamilies.addAll(t.parents)

        } else {
            selectedOthers.clear()
            selectedOthers.addAll(t.others)
        }
    }

    /**
     * Adds entries without clearing or checking for duplicates, so it expects the empty lists
     * present at init. For each event member, only the first matching entry in each role list is
     * taken.
     */
    suspend fun selectFromExistingEvent(event: Event) {

        team?.let {teamVal ->
            for (em in event.eventMembers) {
                val tm = teamVal.coaches.indexOfFirst { teamMember -> teamMember.userId == em.userId }
                if (tm != -1) {
                    selectedCoaches.add(teamVal.coaches[tm])
                }

                val tp = teamVal.players.indexOfFirst { teamMember -> teamMember.userId == em.userId }
                if (tp != -1) {
                    selectedPlayers.add(teamVal.players[tp])
                }

                val tf = teamVal.parents.indexOfFirst { teamMember -> teamMember.userId == em.userId }
                if (tf != -1) {
                    selectedFamilies.add(teamVal.parents[tf])
                }

                val to = teamVal.others.indexOfFirst { teamMember -> teamMember.userId == em.userId }
                if (to != -1) {
                    selectedOthers.add(teamVal.others[to])
                }
            }
        }

        // If this fetch fails, the role selections made above remain, and no friends are selected.
        try {

            teammates = FriendService.shared.getFriendsAndTeammates()
            for (em in event.eventMembers) {
                // Event members are matched to teammates by comparing the teammate id with the
                // member's userId.
                val ft = teammates.indexOfFirst { friend -> friend.id == em.userId }
                if (ft != -1) {
                    selectedTeammates.add(teammates[ft])
                }
            }

        } catch (e: Exception) {
            print(e.message)
        }

    }

    /**
     * Reports roles with at least one selection, in the fixed order coaches, players, parents.
     * Others and friends are never reported.
     */
    fun selectedRoles(): ArrayList<String> {
        val roles = arrayListOf<String>()

        if (selectedCoaches.isNotEmpty()) {
            roles.add("coaches")
        }
        if (selectedPlayers.isNotEmpty()) {
            roles.add("players")
        }
        if (selectedFamilies.isNotEmpty()) {
            roles.add("parents")
        }

        return roles
    }

    /**
     * Merges ids from all five lists in order, skipping repeats. Example: coach "a", parent "a"
     * and friend "b" give ["a", "b"].
     */
    fun selectedUserIDs(): ArrayList<String> {
        val ids = arrayListOf<String>()

        for (sc in selectedCoaches) {
            if (!ids.contains(sc.userId)) {
                ids.add(sc.userId!!)
            }
        }

        for (sp in selectedPlayers) {
            if (!ids.contains(sp.userId)) {
                ids.add(sp.userId!!)
            }
        }

        for (sf in selectedFamilies) {
            if (!ids.contains(sf.userId)) {
                ids.add(sf.userId!!)
            }
        }

        for (so in selectedOthers) {
            if (!ids.contains(so.userId)) {
                ids.add(so.userId!!)
            }
        }

        for (st in selectedTeammates) {
            if (!ids.contains(st.id)) {
                ids.add(st.id!!)
            }
        }

        return ids
    }

    /**
     * Unlike selectAllRole, this works without a team.
     */
    fun unSelectAllRole(role: String) {
        when(role.lowercase()) {
            "coaches" -> selectedCoaches.clear()
            "players" -> selectedPlayers.clear()
            "family", "parents" -> selectedFamilies.clear()
            "others" -> selectedOthers.clear()
            "friends" -> selectedTeammates.clear()
        }
    }

    /**
     * Mirrors selectAllTeamMembers and keeps the friends selection.
     */
    fun unSelectAllTeamMembers() {
        val t = team ?: return

        if (t.teamType == Team.TeamType.team) {

            selectedCoaches.clear()
            selectedPlayers.clear()
            selectedFamilies.clear()

        } else {
            selectedOthers.clear()
        }
    }

}
