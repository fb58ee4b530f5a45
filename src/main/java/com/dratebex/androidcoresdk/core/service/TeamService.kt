/*
 * Wraps the GraphQL team API used by the SDK. Each suspend method builds one Apollo query or
 * mutation, executes it through SYAPI.apolloClient, and turns the response into domain objects
 * such as Team, Sport, File and TeamMember, or into an error result. Callers must handle three
 * failure styles: some methods throw IllegalArgumentException, some return a nullable Error, and a
 * few return null or false. Join and remove calls notify every module in SYModuleManager that
 * implements TeamServiceEventHandler, but only after the server accepts the change. The sports
 * list is cached in memory on the instance, which is usually reached through the shared companion
 * singleton.
 */
package com.dratebex.androidcoresdk.core.service

import android.content.ContentValues.TAG
import android.util.Log
import com.apollographql.apollo3.api.Optional
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.core.SYAPI
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.File
import com.dratebex.androidcoresdk.core.foundation.OptOut
import com.dratebex.androidcoresdk.core.foundation.Sport
import com.dratebex.androidcoresdk.core.foundation.Team
import com.dratebex.androidcoresdk.core.foundation.TeamMember
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.OptOutFetchResult
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.TeamOptOutSetting
import com.dratebex.androidcoresdk.core.modules.alertlist.view.settings.UserOptOutSetting
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminer
import com.dratebex.androidcoresdk.core.service.team.SYTeamFeatureDeterminerProvider
import com.dratebex.androidcoresdk.core.service.team.TeamServiceEventHandler
import com.dratebex.api.graphql.AddTeamFileMutation
import com.dratebex.api.graphql.ConvertTeamMutation
import com.dratebex.api.graphql.DeleteTeamFileMutation
import com.dratebex.api.graphql.GetOptOutPreferencesQuery
import com.dratebex.api.graphql.GetSportsQuery
import com.dratebex.api.graphql.GetTeamFilesQuery
import com.dratebex.api.graphql.GetTeamsQuery
import com.dratebex.api.graphql.GetTeamsSortQuery
import com.dratebex.api.graphql.SetOptOutMutation
import com.dratebex.api.graphql.SetTeamsSortMutation
import com.dratebex.api.graphql.TeamAddMembersMutation
import com.dratebex.api.graphql.TeamBySignupCodeQuery
import com.dratebex.api.graphql.TeamCreateMutation
import com.dratebex.api.graphql.TeamDeleteMutation
import com.dratebex.api.graphql.TeamInviteRejectMutation
import com.dratebex.api.graphql.TeamJoinByCodeMutation
import com.dratebex.api.graphql.TeamJoinMutation
import com.dratebex.api.graphql.TeamMemberChangeRoleMutation
import com.dratebex.api.graphql.TeamMemberRemoveMutation
import com.dratebex.api.graphql.TeamMemberSearchQuery
import com.dratebex.api.graphql.TeamMemberSetAdminMutation
import com.dratebex.api.graphql.TeamMemberSetAliasMutation
import com.dratebex.api.graphql.TeamMemberSetJerseyNumberMutation
import com.dratebex.api.graphql.TeamNewSignupCodeMutation
import com.dratebex.api.graphql.TeamSignupCodeQuery
import com.dratebex.api.graphql.TeamViewSettingsCloseMutation
import com.dratebex.api.graphql.TeamViewSettingsQuery
import com.dratebex.api.graphql.type.TeamInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamService {
    /**
     * In-memory list of sports, filled by getSports on the first successful non-empty fetch. It
     * lives as long as the instance, so on the shared singleton it persists for the process and
     * nothing here invalidates it.
     */
    var sportsCache = ArrayList<Sport>()

    companion object {
        // Process-wide instance, which createTeam also uses to reload a new team. The constructor
        // stays public, so separate instances, each with its own sportsCache, can still exist.
        val shared = TeamService()
    }

    /**
     * Joins a team by invitation token through TeamJoinMutation, the same request joinTeamByToken
     * sends. A GraphQL error is thrown as IllegalArgumentException with the first error's message.
     * Transport exceptions from execute propagate unchanged because there is no try block.
     */
    suspend fun acceptTeamInvite(token: String): Team? {
        val apolloClient = SYAPI.apolloClient
        val response = apolloClient.mutation(
            TeamJoinMutation(
                Optional.presentIfNotNull(token)
            )
        ).execute()

        // Only the first GraphQL error is surfaced; any later errors in the response are dropped.
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return response.data?.teamJoin?.teamFragment?.let {
            // A team fragment without an id yields null and sends no event, so callers cannot tell
            // that case from a missing teamJoin payload.
            it.id?.let { teamId ->
                SYModuleManager.shared.modules.forEach { teamServiceDelegate ->
                    if (teamServiceDelegate is TeamServiceEventHandler) {
                        // Each matching handler is told about the join before the Team is built
                        // and returned; modules that are not handlers are skipped.
                        teamServiceDelegate.didJoinTeam(teamId)
                    }
                }
                Team(it)
            }
        }
    }
    /**
     * Attaches uploads and notes to a team. A null list becomes Optional.Absent and is left out of
     * the request, while an empty list is still sent as present. Returns null on success, or an
     * Error carrying the exception's or first GraphQL error's message.
     */
    suspend fun addTeamFile(teamId: String, uploads: List<String>? = null, notes: List<String>? = null): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(
                AddTeamFileMutation(
                    Optional.presentIfNotNull(teamId),
                    Optional.presentIfNotNull(uploads),
                    Optional.presentIfNotNull(notes)
                )
            ).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
        return response.errors?.first()?.let {
            Error(it.message)
        }
    }

    /**
     * Same Error-or-null contract as addTeamFile; a thrown exception without a localized message
     * is reported as "Unknown error".
     */
    suspend fun changeTeamMemberRole(teamMemberId: String, role: String): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(TeamMemberChangeRoleMutation(teamMemberId, role)).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage ?: "Unknown error")
        }
        return response.errors?.first()?.let {
            Error(it.message)
        }
    }

    /**
     * Converts a group into a team by sending the toString value of TeamType.team to
     * ConvertTeamMutation. Failures are printed to standard output and returned as an Error, and
     * null means success.
     */
    suspend fun convertGroupToTeam(teamId: String): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(ConvertTeamMutation(teamId, Team.TeamType.team.toString())).execute()
        } catch (e: Exception) {
            print("Error: ${e.localizedMessage}")
            return Error(e.localizedMessage)
        }
        return response.errors?.first()?.let {
            print("Error: ${it.message}")
            Error(it.message)
        }
    }

    /**
     * Mirror of convertGroupToTeam, differing only in sending TeamType.group.
     */
    suspend fun convertTeamToGroup(teamId: String): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(ConvertTeamMutation(teamId, Team.TeamType.group.toString())).execute()
        } catch (e: Exception) {
            print("Error: ${e.localizedMessage}")
            return Error(e.localizedMessage)
        }
        return response.errors?.first()?.let {
            print("Error: ${it.message}")
            Error(it.message)
        }
    }

    /**
     * Create a new team
     *
     * @param teamInput new team values.
     * @return The added team.
     */
    suspend fun createTeam(teamInput: TeamInput): Team? {
        val apolloClient = SYAPI.apolloClient
        val response = apolloClient.mutation(
                TeamCreateMutation(
                        Optional.presentIfNotNull(teamInput)
                )
        ).execute()

        // Unlike most Error-returning methods, this one throws GraphQL errors, and transport
        // exceptions propagate because execute is not wrapped.
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        // Only the id is taken from the mutation result. The full Team is then fetched again
        // through shared.getTeam with its default flags, so a successful create costs a second
        // network call on the IO dispatcher. A missing id returns null without that call.
        return response.data?.teamCreate?.newTeamFragment?.id?.let { teamId -> shared.getTeam(teamId) }
    }

    /**
     * Delete team.
     *
     * @param teamId String  Team to delete id.
     * @param deleteFlag Boolean (default true)
     */
    suspend fun deleteTeam(teamId: String, deleteFlag: Boolean? = true): Error? {
        // deleteFlag defaults to true; passing null turns it into Optional.Absent, so the variable
        // is not sent at all.
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(
                TeamDeleteMutation(
                    teamId,
                    Optional.presentIfNotNull(deleteFlag)
                )
            ).execute()
        } catch (e: Exception) {
            print("Error: ${e.localizedMessage}")
            return Error(e.localizedMessage)
        }
        return response.errors?.first()?.let {
            print("Error: ${it.message}")
            Error(it.message)
        }
    }

    /**
     * Removes one file by id, with the same Error-or-null contract as addTeamFile.
     */
    suspend fun deleteTeamFile(fileId: String): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(
                DeleteTeamFileMutation(
                    Optional.presentIfNotNull(fileId)
                )
            ).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
        return response.errors?.first()?.let {
            Error(it.message)
        }
    }

    /**
     * Loads the user's opt-out preferences and pairs them with the given teams. Any transport or
     * GraphQL failure is logged and yields null, as does a response without optOut data. Otherwise
     * the result holds the user-level setting plus one TeamOptOutSetting for each team that has a
     * stored setting or can be given a default.
     */
    suspend fun fetchOptOutInfo(teams: List<Team>): OptOutFetchResult? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.query(GetOptOutPreferencesQuery()).execute()
        } catch (e: Exception) {
            Log.e(TAG, e.localizedMessage ?: "Unknown error")
            return null
        }
        response.errors?.first()?.let {
            Log.e(TAG, it.message)
            return null
        }
        return response.data?.optOut?.let { optOutTypeFragment ->
            val optOut = OptOut(optOutTypeFragment)
            val optOutSettings = ArrayList<TeamOptOutSetting>()

            // Takes the feature determiner from the first module that implements
            // SYTeamFeatureDeterminerProvider and returns a non-null one. A provider returning
            // null does not stop the search, and later modules are not consulted once a determiner
            // is found.
            var optOutDeterminer: SYTeamFeatureDeterminer? = null
            for (module in SYModuleManager.shared.modules) {

                (module as? SYTeamFeatureDeterminerProvider)?.let {
                    optOutDeterminer = it.teamFeatureDeterminer()?.let {
                        it
                    }
                }

                if (optOutDeterminer != null) {
                    break
                }
            }

            // Example: with teams A, B and C where only A has a stored setting, the list holds A's
            // setting plus defaults for B and C when a determiner exists, or only A's setting when
            // no module supplied one. Every team must have a non-null id here, and the output
            // keeps the input order.
            teams.forEach { team ->
                val teamOptOutFragment = optOut.findTeamOptOutSetting(team.id!!)
                if (teamOptOutFragment != null) {
                    val teamOptOutSetting = TeamOptOutSetting(
                        team,
                        teamOptOutFragment
                    )
                    optOutSettings.add(teamOptOutSetting)
                } else {
                    optOutDeterminer?.let {
                        optOutSettings.add(
                            it.defaultOptoutSettingsFor(team)
                        )
                    }
                }
            }

            OptOutFetchResult(
                UserOptOutSetting(optOutTypeFragment),
                optOutSettings
            )
        }
    }

    /**
     * Reads a team's current signup code. Transport failures and GraphQL errors are both rethrown
     * as IllegalArgumentException, and a missing value returns null.
     */
    suspend fun getSignupCode(teamId: String): String? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.query(TeamSignupCodeQuery(teamId)).execute()
        } catch (e: Exception) {
            throw IllegalArgumentException(e.message ?: "Unknown error")
        }
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return response.data?.teamSignupCode
    }


    /** Retrieve all the available sports.
     *
     * @return List of all supported sports.
     */
    suspend fun getSports(): ArrayList<Sport> {
        // A non-empty cache skips the network call and returns the same list instance, so any
        // change a caller makes to the returned list also changes the cache.
        if (sportsCache.isNotEmpty()) {
            return sportsCache
        } else {
            val response = try {
                val apolloClient = SYAPI.apolloClient
                apolloClient.query(GetSportsQuery()).execute()
            } catch (e: Exception) {
                print(e.message)
                throw e
            }
            response.errors?.first()?.let {
                throw IllegalArgumentException(it.message)
            }

            // Clearing first means a fetch that finishes after another call filled the cache
            // replaces its contents instead of appending to them. If the server returns no sports,
            // the cache stays empty and the next call queries again.
            sportsCache.clear()
            response.data?.let {
                // Null sport entries and entries without a sportFragment are skipped.
                it.sports?.forEach {
                    it?.sportFragment?.let {
                        sportsCache.add(Sport(it))
                    }
                }
            }

            return sportsCache
        }
    }

    /**
     * Moves the work onto Dispatchers.IO and returns whatever getTeamOnIo produces;
     * includeDeactivatedUsers defaults to null and includeLargeTeamMembers to false.
     */
    suspend fun getTeam(teamId: String, includeDeactivatedUsers : Boolean? = null, includeLargeTeamMembers: Boolean? = false): Team? {
        return withContext(Dispatchers.IO) {
            getTeamOnIo(teamId, includeDeactivatedUsers, includeLargeTeamMembers)
        }
    }


    /**
     * Looks up a team from a signup code without joining it. Transport failures are thrown as
     * IllegalArgumentException, but a GraphQL error returns null, so a server-side rejection looks
     * the same to callers as an empty result.
     */
    suspend fun getTeamBySignupCode(signupCode: String): Team? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.query(TeamBySignupCodeQuery(signupCode)).execute()
        } catch (e: Exception) {
            throw IllegalArgumentException(e.message ?: "Unknown error")
        }
        if (response.errors?.first()!=null){
            return null
        }
        return response.data?.teamBySignupCode?.teamFragment?.let { Team(it) }
    }

    /**
     * Returns one page of a team's files, ten per page from page 1 by default. Null entries are
     * skipped, and any failure is thrown as IllegalArgumentException.
     */
    suspend fun getTeamFiles(teamId: String, perPage: Int = 10, page:Int = 1): ArrayList<File> {
        val files = ArrayList<File>()
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.query(GetTeamFilesQuery(teamId, perPage, page)).execute()
        } catch (e: Exception) {
            throw IllegalArgumentException(e.message ?: "Unknown error")
        }
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        response.data?.teamFiles?.forEach { fileFragment ->
            fileFragment?.let {
                files.add(File(it.fileFragment))
            }
        }
        return files
    }

    /**
     * Returns the stored team ordering as a list of team ids with null entries dropped. Transport
     * exceptions are printed and rethrown unchanged, while GraphQL errors become
     * IllegalArgumentException.
     */
    suspend fun getTeamSort(): List<String> {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.query(GetTeamsSortQuery()).execute()
        } catch (e: Exception) {
            print(e.message)
            throw e
        }
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        val teamIds = ArrayList<String>()
        response.data?.teamsSort?.forEach{
            it?.let { teamId ->
                teamIds.add(teamId)
            }
        }
        return teamIds
    }

    /**
     * Lists teams of one type, sending the enum's name. Null filters are omitted from the request,
     * and includeLargeTeams is sent as true unless the caller overrides it. Null entries in the
     * response are skipped, and an absent list yields an empty result.
     */
    suspend fun getTeams(
        teamType: Team.TeamType,
        includeArchived: Boolean? = null,
        archivedOnly: Boolean? = null,
        includeLargeTeams: Boolean? = true,
        featureId: String? = null
    ): List<Team> {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.query(
                GetTeamsQuery(
                    Optional.presentIfNotNull(teamType.name),
                    Optional.presentIfNotNull(includeArchived),
                    Optional.presentIfNotNull(archivedOnly),
                    Optional.presentIfNotNull(includeLargeTeams),
                    Optional.presentIfNotNull(featureId)
                )
            ).execute()
        } catch (e: Exception) {
            print(e.message)
            throw e
        }
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        val teams = ArrayList<Team>()
        response.data?.teams?.forEach {
            it?.let {
                teams.add(Team(it.teamFragment))
            }
        }
        return teams
    }

    /**
     * Tells whether the team settings call-to-action should be shown. Any exception gives false,
     * and GraphQL errors are not checked, so a response with errors but no data also gives false.
     */
    suspend fun getViewTeamSettingsCTA(teamId: String): Boolean {
        val response = try{
            SYAPI.apolloClient.query(TeamViewSettingsQuery(teamId)).execute()
        }catch (e: Exception){
            return false
        }
        return response.data?.teamViewSettings ?: false
    }

    /**
     * Dismisses that call-to-action for the team, returning null on success or an Error with the
     * failure message.
     */
    suspend fun hideViewTeamSettingsCTA(teamId: String): Error?{
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(TeamViewSettingsCloseMutation(teamId)).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage ?: "Unknown error")
        }
                return response.errors?.first()?.let {
            Error(it.message)
        }
    }

    /**
     * Joins a team with a signup code and a role that defaults to "player"; role must not be null.
     * Error throwing and join notifications follow acceptTeamInvite.
     */
    suspend fun joinTeamByCode(signupCode: String, role: String? = "player"): Team? {
        val apolloClient = SYAPI.apolloClient
        val response = apolloClient.mutation(TeamJoinByCodeMutation(signupCode, role!!)).execute()

        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }

        return response.data?.teamJoinByCode?.teamFragment?.let {
            it.id?.let { teamId ->
                SYModuleManager.shared.modules.forEach { teamServiceDelegate ->
                    if (teamServiceDelegate is TeamServiceEventHandler) {
                        teamServiceDelegate.didJoinTeam(teamId)
                    }
                }
                Team(it)
            }
        }
    }

    /**
     * Sends the same TeamJoinMutation as acceptTeamInvite and behaves the same way on errors and
     * notifications.
     */
    suspend fun joinTeamByToken(token: String): Team? {
        val apolloClient = SYAPI.apolloClient
        val response = apolloClient.mutation(
            TeamJoinMutation(
                Optional.presentIfNotNull(token)
            )
        ).execute()

        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }

        return response.data?.teamJoin?.teamFragment?.let {
            it.id?.let { teamId ->
                SYModuleManager.shared.modules.forEach { teamServiceDelegate ->
                    if (teamServiceDelegate is TeamServiceEventHandler) {
                        teamServiceDelegate.didJoinTeam(teamId)
                    }
                }
                Team(it)
            }
        }
    }

    /**
     * Declines an invitation. GraphQL errors are thrown rather than returned and transport
     * exceptions propagate, so the declared Error result is null whenever the method returns
     * normally.
     */
    suspend fun rejectTeamInvite(token: String): Error? {
        val response = SYAPI.apolloClient.mutation(TeamInviteRejectMutation(token)).execute()
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return null
    }

    /**
     * Removes a member from a team; with teamMemberId null, the mutation is sent without a member
     * id. It needs a signed-in user and a team id, and returns an Error before any request if
     * either is missing.
     */
    suspend fun removeTeamMember(team: Team, teamMemberId: String? = null) : Error?{
        val userId = Session.shared.currentUser?.userId ?: return Error("CurrentUserId Not Found")
        val teamId = team.id ?: return Error("TeamId Not Found")
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(
                TeamMemberRemoveMutation(
                    teamId,
                    Optional.presentIfNotNull(teamMemberId)
                )
            ).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage ?: "Unknown error")
        }

        response.errors?.first()?.let {
            return Error(it.message)
        }

        // The current user's own member record decides which event is sent once the server accepts
        // the removal.
        val teamMember = team.findTeamMemberById(userId)

        // Matching ids mean the user removed themselves, so handlers get didLeaveTeam. With
        // teamMemberId null and no record for the user, both sides are null and didLeaveTeam
        // fires. With teamMemberId null but a record found, the else branch runs and sends
        // nothing.
        if (teamMember?.id == teamMemberId) {
            SYModuleManager.shared.modules.forEach { teamServiceDelegate ->
                if (teamServiceDelegate is TeamServiceEventHandler) {
                    teamServiceDelegate.didLeaveTeam(teamId)
                }
            }
        } else {
            // Removing someone else notifies handlers with the removed member id; no event is sent
            // when that id is null.
            SYModuleManager.shared.modules.forEach { teamServiceDelegate ->
                if (teamServiceDelegate is TeamServiceEventHandler) {
                    teamMemberId?.let {
                        teamServiceDelegate.didRemoveUserFromTeam(
                            teamId,
                            teamMemberId
                        )
                    }
                }
            }
        }
        return null
    }

    /**
     * Reset team signup code.
     *
     * @param teamId String  Team to update signup code for.
     * @return New signup code
     */
    suspend fun resetTeamSignupCode(teamId: String): String? {
        // Generates a new signup code for the team and returns it. GraphQL errors are thrown, and
        // transport exceptions propagate.
        val response = SYAPI.apolloClient.mutation(TeamNewSignupCodeMutation(teamId)).execute()
        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }
        return response.data?.teamNewSignupCode
    }


    /**
     * Grants or revokes admin status for a user on a team, sending adminRole ("admin" by default)
     * with the change. Returns null on success or an Error.
     */
    suspend fun setMemberAdmin(teamId: String, userId: String, becomesAdmin: Boolean, adminRole: String = "admin"): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(
                TeamMemberSetAdminMutation(
                    teamId, userId, Optional.presentIfNotNull(becomesAdmin),
                    Optional.presentIfNotNull(adminRole)
                )
            )
                    .execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage ?: "Unknown error")
        }
        return response.errors?.first()?.let {
            Error(it.message)
        }
    }


    /**
     * Invite users to team
     *
     * @param teamId ID of team to add team members.
     * @param coachEmails List of email addresses to assign as a coach.
     * @param playerEmails List of email addresses to assign as a player.
     * @param familyEmails List of email addresses to assign as family.
     * @param otherEmails List of email addresses to assign as other.
     * @param coachIds List of user ids to assign as coach.
     * @param playerIds List of user ids to assign as player.
     * @param familyIds List of user ids to assign as family.
     * @param otherIds List of user ids to assign as other.
     * @param inviteNote Note to send to all added users as part of the invitation process.
     *
     * @return The teamAddMembers result.
     */
    suspend fun setTeamAddMembers(
        teamId: String,
        coachEmails: ArrayList<String>,
        playerEmails: ArrayList<String>,
        familyEmails: ArrayList<String>,
        otherEmails: ArrayList<String>,
        coachIds: ArrayList<String>,
        playerIds: ArrayList<String>,
        familyIds: ArrayList<String>,
        otherIds: ArrayList<String>,
        inviteNote: String = ""): String? {
        // Every list is sent as present even when empty, and inviteNote goes out as an empty
        // string by default. GraphQL errors are thrown as IllegalArgumentException, and transport
        // exceptions propagate.
        val apolloClient = SYAPI.apolloClient
        val response = apolloClient.mutation(TeamAddMembersMutation(
            Optional.presentIfNotNull(teamId),
            Optional.presentIfNotNull(coachEmails),
            Optional.presentIfNotNull(playerEmails),
            Optional.presentIfNotNull(familyEmails),
            Optional.presentIfNotNull(otherEmails),
            Optional.presentIfNotNull(coachIds),
            Optional.presentIfNotNull(playerIds),
            Optional.presentIfNotNull(familyIds),
            Optional.presentIfNotNull(otherIds),
            Optional.presentIfNotNull(inviteNote)
        )).execute()

        response.errors?.first()?.let {
            throw IllegalArgumentException(it.message)
        }

        return response.data?.teamAddMembers
    }

    /**
     * Sets jersey numbers on a team, with userIds and jerseyNumbers passed as two separate lists.
     * GraphQL errors are logged and returned as an Error, and null means success.
     */
    suspend fun setTeamJerseyNumber(userIds: List<String>, teamId: String, jerseyNumbers: List<String>): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(TeamMemberSetJerseyNumberMutation(userIds, teamId, Optional.presentIfNotNull(jerseyNumbers))).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
        response.errors?.first()?.let {
            Log.e(TAG, it.message)
            return Error(it.message)
        }
        return null
    }

    /**
     * Sends only the aliases list; the second and third mutation arguments are always Absent, so
     * they are left out of the request.
     */
    suspend fun setTeamPlayerInfo(teamId: String, aliases: ArrayList<String>): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(TeamMemberSetAliasMutation(
                teamId,
                Optional.Absent,
                Optional.Absent,
                Optional.presentIfNotNull(aliases)
            )).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage ?: "Unknown error")
        }
        return response.errors?.first()?.let {
            Error(it.message)
        }
    }

    /**
     * Saves a custom team order as a list of team ids, the counterpart of getTeamSort; null means
     * success.
     */
    suspend fun setTeamSort(customTeamIds: List<String>): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(
                SetTeamsSortMutation(
                    Optional.presentIfNotNull(customTeamIds)
                )
            ).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage ?: "Unknown error")
        }
        return response.errors?.first()?.let {
            Error(it.message)
        }
    }

    /**
     * Search a team's members by prefix, optionally including or excluding yourself.
     *
     * @param teamId The team to search.
     * @param prefix Prefix to search for.
     * @param limit Maximum number of results to return.
     * @param includeSelf Whether to include yourself; defaults to true.
     * @return A list of matching TeamMembers.
     */
    suspend fun teamMemberSearch(teamId: String, prefix: String, limit: Int = 50, includeSelf: Boolean = true): List<TeamMember> {
        // The try wraps both the request and the GraphQL error check. Every failure is printed and
        // then rethrown unchanged, including the IllegalArgumentException built from the first
        // error.
        try {
            val teamMembers = ArrayList<TeamMember>()
            val apolloClient = SYAPI.apolloClient
            val response = apolloClient.query(TeamMemberSearchQuery(teamId, prefix, Optional.presentIfNotNull(limit), Optional.presentIfNotNull(includeSelf))).execute()
            response.errors?.first()?.let {
                throw IllegalArgumentException(it.message)
            }

            // Each result becomes a TeamMember bound to the searched teamId; null entries and
            // entries without a fragment are dropped.
            response.data?.teamMemberSearch?.forEach { teamMemberSearch ->
                teamMemberSearch?.teamMemberFragment?.let { teamMemberFragment ->
                    teamMembers.add(TeamMember(teamId, teamMemberFragment))
                }
            }

            return teamMembers
        } catch (e: Exception) {
            print(e.message)
            throw e
        }
    }


    /**
     * Sets an opt-out flag of the given type, scoped to teamId when one is passed; a null teamId
     * is left out of the request. GraphQL errors are logged and returned as an Error, and null
     * means success.
     */
    suspend fun updateOptOutInfo(optOutType : String, teamId: String? = null, optOut: Boolean): Error? {
        val response = try {
            val apolloClient = SYAPI.apolloClient
            apolloClient.mutation(
                SetOptOutMutation(
                    optOutType,
                    Optional.presentIfNotNull(teamId),
                    optOut
                )
            ).execute()
        } catch (e: Exception) {
            return Error(e.localizedMessage)
        }
        response.errors?.first()?.let {
            Log.e(TAG, it.message)
            return Error(it.message)
        }
        return null
    }

    /**
     * Switches to Dispatchers.IO and delegates to updateTeamOnIo; the method itself returns no
     * value.
     */
    suspend fun updateTeam(teamInput: TeamInput) {
        return withContext(Dispatchers.IO) {
            updateTeamOnIo(teamInput)
        }
    }
}
