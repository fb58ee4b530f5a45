/*
 * Builds the state behind a post's viewed-by indicator: which team members have viewed the post,
 * which have not, and a "viewed/total" label. onAppear is the entry point; when the given team has
 * empty member lists it fetches the team, caches it and stores it in loadedTeam before building
 * anything. The two builders read loadedTeam, not team, and publish their results through Compose
 * state, so the UI recomposes as the lists and label change.
 */
package com.dratebex.androidcoresdk.core.modules.viewedPost.view

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.TeamService

class ViewedPostButtonVM(val post: Post, val team: Team):ViewModel() {
    var message by mutableStateOf("")
    var memberCount by mutableStateOf(0)
    /**
     * Starts as the constructor team and is replaced only by a successfully fetched team.
     */
    private var loadedTeam: Team = team

    val viewedMembers: SnapshotStateList<TeamMember> = mutableStateListOf()
    val notViewedMembers: SnapshotStateList<TeamMember> = mutableStateListOf()

    private fun buildViewedByMembers() {
        val currentUserId = Session.shared.currentUser?.userId
        val team = loadedTeam
        // Collapses repeat views by the same user, keeping the first entry.
        val viewedList = post.viewed.distinctBy { it.userId }

        viewedMembers.clear()
        // When the current user wrote the post, their own view is left out of the viewed list.
        if (post.createdBy?.userId == currentUserId) {
            viewedMembers.addAll(viewedList.filter { it.userId != currentUserId })
        } else {
            viewedMembers.addAll(viewedList)
        }

        if(viewedMembers.count() > 1) {
            viewedMembers.sortBy { it.firstName.value }
        }

        notViewedMembers.clear()
        if (team.teamType == Team.TeamType.team) {
            // Each role list drops the current user and anyone already in the viewed list.
            val coaches = team.coaches.filter { it.userId != currentUserId && !viewedList.any { viewed -> viewed.userId == it.userId } }
            val players = team.players.filter { it.userId != currentUserId && !viewedList.any { viewed -> viewed.userId == it.userId } }
            val parents = team.parents.filter { it.userId != currentUserId && !viewedList.any { viewed -> viewed.userId == it.userId } }
            val concatenated = coaches + players + parents
            // distinctBy keeps a person who holds more than one role from appearing twice.
            notViewedMembers.addAll(concatenated.distinctBy { it.userId })
        } else {
            notViewedMembers.addAll(team.others.filter { it.userId != currentUserId && !viewedList.any { viewed -> viewed.userId == it.userId } })
        }

        // The author is never listed as not having viewed their own post.
        notViewedMembers.removeAll { it.userId == post.createdBy?.userId }

        if(notViewedMembers.count() > 1) {
            notViewedMembers.sortBy { it.firstName.value }
        }
    }

    private fun updateViewedPostLabel()
    {
        val team = loadedTeam
        // Large teams use the post's viewCount instead of counting the viewed list.
        if (team.isLargeTeam == true) {
            val postViewCount = post.viewCount ?: 0
            // One member is excluded from the total: memberUniqueCount 12 gives 11, and null gives
            // 0.
            val totalMembers = (team.memberUniqueCount ?: 1) - 1
            message = "$postViewCount/$totalMembers"
            memberCount = totalMembers
        } else {
            val uniqueViewedCount = post.viewed.distinctBy { it.userId }.count()
            val totalMembers = (team.memberUniqueCount ?: 1) - 1
            message = "$uniqueViewedCount/$totalMembers"
            memberCount = totalMembers
        }
    }

    suspend fun onAppear() {
        try {
            val hasMembers = if (team.teamType == Team.TeamType.team) {
                team.coaches.count() + team.players.count() + team.parents.count() != 0
            } else {
                team.others.count() != 0
            }

            // Empty member lists mean the team has to be fetched first.
            if (!hasMembers) {
                // Members are not loaded yet, so fetch the team first
                val teamId = team.id ?: return
                val newTeam = TeamService.shared.getTeam(teamId, false, false)
                // On a null result nothing is built, so the lists stay empty and the message stays
                // "".
                if(newTeam != null) {
                    SYCache.shared.setTeam(newTeam)
                    loadedTeam = newTeam
                    buildViewedByMembers()
                    updateViewedPostLabel()
                }
            } else {
                buildViewedByMembers()
                updateViewedPostLabel()
            }
        } catch (e: Exception) {
            // Failures are only printed; the state stays as it was.
            print(e.message)
        }
    }
}
