/*
 * Holds a team's members in four observable Compose lists (coaches, players, parents and others)
 * and keeps them filtered and sorted for display. Construction runs update, which copies members
 * through the large-team visibility check, switches on remote searching when the team module
 * reports that not all members can be listed, and then sorts. search sends each query either to a
 * local filter over the team's own lists or to a server query. Failures are stored in an
 * observable lastError instead of being thrown.
 */
package com.dratebex.androidcoresdk.core.modules.team.view.teamMember

import androidx.compose.runtime.mutableStateOf
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.modules.team.TeamMemberSortOption
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.TeamService
import androidx.compose.runtime.snapshots.SnapshotStateList

class TeamMemberListDataSource(var team: Team) {

	var coaches: SnapshotStateList<TeamMember> = SnapshotStateList()
	var players: SnapshotStateList<TeamMember> = SnapshotStateList()
	var parents: SnapshotStateList<TeamMember> = SnapshotStateList()
	var others: SnapshotStateList<TeamMember> = SnapshotStateList()

	/**
	 * Backed by Compose state, so readers recompose when setLastError changes it. It is only
	 * replaced by later errors or by an explicit setLastError(null), never cleared by a successful
	 * search.
	 */
	val lastError: Error? get() = lastErrorState.value
	private val lastErrorState = mutableStateOf<Error?>(null)

	/**
	 * Only update sets this, and only to true, so once a team is put in remote mode this instance
	 * stays in it.
	 */
	var isRemoteTeamMember = false

	init {
		// Now populate the data source when initializing the object.
		update(team)
	}

	/**
	 * On a large team, only admins and the signed-in user stay visible. For example, a non-admin
	 * with another userId returns false. When isLargeTeam is false or null, everyone is visible.
	 */
	fun isUserVisibleOnLargeTeam(user: TeamMember): Boolean {
		if (team.isLargeTeam == true && !user.isAdmin.value) {
			if (user.userId != Session.shared.currentUser?.userId) return false
		}
		return true
	}

	fun localSearch(prefix: String) {
		try {
			// Team-type teams fill coaches, players and parents, and other types fill only others.
			// The lists a branch does not touch keep whatever they held before.
			if (team.teamType == Team.TeamType.team) {
				// Filtering into temporary lists first means each observable list sees a single
				// clear followed by a single addAll while filtering.
				val tempCoaches: MutableList<TeamMember> = mutableListOf()
				val tempPlayers: MutableList<TeamMember> = mutableListOf()
				val tempParents: MutableList<TeamMember> = mutableListOf()

				for (coach in team.coaches) {
					// contains is a case-sensitive substring match anywhere in the name, so "an"
					// matches "Dana". A null fullName only passes when the prefix is empty, and an
					// empty prefix keeps every visible member.
					if ((coach.fullName.value?.contains(prefix) == true || prefix.isEmpty()) && isUserVisibleOnLargeTeam(coach)) {
						tempCoaches.add(coach)
					}
				}

				this.coaches.clear()
				this.coaches.addAll(tempCoaches)

				for (player in team.players) {
					if ((player.fullName.value?.contains(prefix) == true || prefix.isEmpty()) && isUserVisibleOnLargeTeam(player)) {
						tempPlayers.add(player)
					}
				}

				this.players.clear()
				this.players.addAll(tempPlayers)

				for (parent in team.parents) {
					if ((parent.fullName.value?.contains(prefix) == true || prefix.isEmpty()) && isUserVisibleOnLargeTeam(parent)) {
						tempParents.add(parent)
					}
				}

				this.parents.clear()
				this.parents.addAll(tempParents)
			} else {
				val tempOthers: MutableList<TeamMember> = mutableListOf()

				for (other in team.others) {
					if ((other.fullName.value?.contains(prefix) == true || prefix.isEmpty()) && isUserVisibleOnLargeTeam(other)) {
						tempOthers.add(other)
					}
				}

				this.others.clear()
				this.others.addAll(tempOthers)
			}
			// Filtering keeps the team's original order, so sorting has to run after the lists are
			// refilled.
			sortTeamMembers()

		} catch (exception: Exception) {
			this.setLastError(Error(exception))
		}
	}

	suspend fun remoteSearch(prefix: String) {
		try {
			val id = team.id
			if (id == null) {
				this.setLastError(Error("Team ID is not valid"))
				return
			}
			// search never reaches this branch, because it sends empty prefixes to localSearch.
			if (prefix.isEmpty()) {
				this.setLastError(Error("Empty prefix entered"))
				return
			}

			// The lists are emptied before the suspending request, so they stay empty while it
			// runs and also if it throws.
			this.coaches.clear()
			this.players.clear()
			this.parents.clear()
			this.others.clear()

			val members = TeamService.shared.teamMemberSearch(id, prefix, 50, true)

			if (team.teamType == Team.TeamType.team) {
				for (member in members) {
					// Only these three role strings are kept for team-type teams, and members with
					// any other role are dropped. Remote results are not passed through the
					// visibility check or sortTeamMembers.
					when (member.role.value) {
						"coach" -> this.coaches.add(member)
						"player" -> this.players.add(member)
						"parent" -> this.parents.add(member)
						else -> {}
					}
				}
			} else {
				for (other in members) {
					this.others.add(other)
				}
			}

		} catch (exception: Exception) {
			this.setLastError(Error(exception))
		}
	}

	suspend fun search(prefix: String) {
		// Clearing the search text sends an empty prefix, which refills the lists locally even in
		// remote mode.
		if (this.isRemoteTeamMember && prefix.isNotEmpty()) {
			remoteSearch(prefix)
		} else {
			localSearch(prefix)
		}
	}



	fun setLastError(error: Error?) {
		this.lastErrorState.value = error
	}

	fun sortTeamMembers() {
		try {
			// If no module is registered under this name, or it is not an SYTeamModule, the safe
			// cast gives null and the lists keep their current order.
			val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
			if (teamModule != null) {
				val teamSortOption = teamModule.teamMemberSortOption
				var sortedMembers : List<TeamMember>? = null
				if (this.coaches.isNotEmpty()) {
					sortedMembers = when (teamSortOption) {
						TeamMemberSortOption.FirstName -> {
							// Any option other than FirstName sorts by last name. The sort is
							// stable, case-insensitive, and places members with a null name first.
							coaches.sortedBy { it.firstName.value?.lowercase() }
						}
						else -> {
							coaches.sortedBy { it.lastName.value?.lowercase() }
						}
					}
					// sortedBy returns a new list, so clearing coaches here does not empty
					// sortedMembers.
					this.coaches.clear()
					this.coaches.addAll(sortedMembers)

					// Refresh each member's display name for the current sort option
					for (coach in coaches) {
						// Display names are refreshed after sorting so that the shown name format
						// matches the sort key.
						coach.updateDisplayName(teamSortOption)
					}
				}

				if (this.players.isNotEmpty()) {
					sortedMembers = when (teamSortOption) {
						TeamMemberSortOption.FirstName -> {
							players.sortedBy { it.firstName.value?.lowercase() }
						}
						else -> {
							players.sortedBy { it.lastName.value?.lowercase() }
						}
					}
					this.players.clear()
					this.players.addAll(sortedMembers)

					// Refresh each member's display name for the current sort option
					for (player in players) {
						player.updateDisplayName(teamSortOption)
					}
				}

				if (this.parents.isNotEmpty()) {
					sortedMembers = when (teamSortOption) {
						TeamMemberSortOption.FirstName -> {
							parents.sortedBy { it.firstName.value?.lowercase() }
						}
						else -> {
							parents.sortedBy { it.lastName.value?.lowercase() }
						}
					}
					this.parents.clear()
					this.parents.addAll(sortedMembers)

					// Refresh each member's display name for the current sort option
					for (parent in parents) {
						parent.updateDisplayName(teamSortOption)
					}
				}

				if (this.others.isNotEmpty()) {
					sortedMembers = when (teamSortOption) {
						TeamMemberSortOption.FirstName -> {
							others.sortedBy { it.firstName.value?.lowercase() }
						}
						else -> {
							others.sortedBy { it.lastName.value?.lowercase() }
						}
					}
					this.others.clear()
					this.others.addAll(sortedMembers)

					// Refresh each member's display name for the current sort option
					for (other in others) {
						other.updateDisplayName(teamSortOption)
					}
				}
			}
		} catch (e: Exception) {
			this.setLastError(Error(e))
		}
	}

	/**
	 * Refills every list from the given team with no name filter, so any active search results are
	 * replaced.
	 */
	fun update(team: Team) {
		this.coaches.clear()
		this.players.clear()
		this.parents.clear()
		this.others.clear()

		for (coach in team.coaches) {
			if (isUserVisibleOnLargeTeam(coach)) {
				this.coaches.add(coach)
			}
		}

		for (player in team.players) {
			if (isUserVisibleOnLargeTeam(player)) {
				this.players.add(player)
			}
		}

		for (parent in team.parents) {
			if (isUserVisibleOnLargeTeam(parent)) {
				this.parents.add(parent)
			}
		}

		for (other in team.others) {
			if (isUserVisibleOnLargeTeam(other)) {
				this.others.add(other)
			}
		}

		val teamModule = SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule
		if (teamModule != null) {
			val teamFeatureDeterminer = teamModule.teamFeatureDeterminer
			// This check only runs when the team module is found, so without the module remote
			// mode is never turned on.
			if (!teamFeatureDeterminer.canListAllMembers(team)) {
				this.isRemoteTeamMember = true
			}
		}

		sortTeamMembers()
	}
}
