/*
 * Routes team-related deeplinks to actions: joining a team by token or invite code, opening a
 * single post, or opening the team list. handle checks sign-in first, then picks a branch by the
 * link's module and operation. Join requests go through TeamService, either in a background
 * coroutine or inside a bottom sheet whose view comes from the module. Results reach the user
 * through the module's success alert or toasts, and every join attempt records a tracking event.
 */
package com.dratebex.androidcoresdk.core.modules.team

import android.widget.Toast
import com.dratebex.androidcoresdk.architecture.model.Session
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import com.dratebex.androidcoresdk.core.service.TeamService
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplink
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeeplinkManager
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.core.service.track.SYTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the owning module so joins can update its team list and show its alerts; one scope serves
 * every background join started by this handler.
 */
class SYTeamModuleDeeplinkHandler(module: SYTeamModule) {
    /**
     * Built with a plain Job and no dispatcher, so launched work runs on Dispatchers.Default and
     * toasts must switch to Main; this class never cancels it.
     */
    val customScope = CoroutineScope(Job())
    private val module = module

    /// Call deeplink handler
    /// - Parameter deepLink: deeplink
    fun handle(deepLink: SYDeeplink): Boolean {
        // Without a signed-in user only tokenless join.html links go on; others wait for sign-in
        if (Session.shared.currentUser == null) {
            // A join.html link with a token is refused while signed out and is not saved for
            // later; one without a token falls through to the main branches below.
            if (deepLink.operation == "join.html") {
                val token = deepLink.params["token"] as String?
                if (token != null) {
                    print("Join.html with token = $token")
                    return false
                }
            } else {
                // Default join links are dropped while signed out and are not saved for after
                // sign-in.
                if (deepLink.module == "join" && deepLink.operation == "default") {
                    return false
                }
                SYDeeplinkManager.shared.setDeeplinkToHandleAfterSignin(deepLink)
                return false
            }
        }
        // Example: operation joinbycode.html with code=AB and interaction=default skips to the
        // third branch and calls acceptTeamJoin("AB", true), which shows the join sheet.
        if (deepLink.module == "join" && deepLink.operation == "default") {
            val inviteCode = deepLink.params["signupCode"] as String?
            if (inviteCode != null) {
                acceptTeamJoin(inviteCode, true)
                return true
            }
        } else if (deepLink.operation == "join.html") {
            val token = deepLink.params["token"] as String?
            if (token != null) {
                acceptTeamJoin(token)
                return true
            } else {
                val inviteCode = deepLink.params["signupCode"] as String?
                if (inviteCode != null) {
                    // Only the exact string true opens the sheet; any other or missing showUI
                    // value joins silently in the background.
                    acceptTeamJoin(inviteCode, deepLink.params["showUI"] == "true")
                    return true
                }
            }
        } else if (deepLink.operation == "joinbycode.html") {
            val inviteCode = deepLink.params["code"] as String?
            if (inviteCode != null) {
                acceptTeamJoin(inviteCode, deepLink.params["interaction"] == "default")
                return true
            }
        } else if (deepLink.operation == "teamPosts.html" ||
            deepLink.operation == "groupPosts.html") {
            val teamId = deepLink.params["id"] as String?
            if (teamId != null) {
                val postId = deepLink.params["postId"] as String?
                if (postId != null) {
                    openSinglePostView(teamId, postId)
                    return true
                }
            }
        } else if (deepLink.module == "team" ||
            deepLink.module == "group" ||
            deepLink.module == "groups") {
            // Navigates but does not return true, so these links still end at the final false.
            openTeamListView()
        }
        // Also reached when a required parameter such as token, code or postId is missing, so
        // nothing happens for those links.
        return false
    }

    /// Can handle deep link
    /// - Parameter deepLink: deeplink
    fun canHandle(deepLink: SYDeeplink): Boolean {
        return deepLink.module == "team" || deepLink.module == "group" || deepLink.module == "join"
    }


    fun openSinglePostView(teamId: String, postId: String) {
        NavigationService.shared.navigateTo("post/$postId")
    }

    fun openTeamListView() {
        NavigationService.shared.navigateTo("teams")
    }

    /**
     * Joins by token on a background coroutine and returns at once; the tracking event below fires
     * before the join finishes, whatever its outcome.
     */
    fun acceptTeamJoin(token: String) {
        customScope.launch {
            try {
                // A null result ends the coroutine with neither alert nor toast.
                val joinedTeam = TeamService.shared.joinTeamByToken(token)
                // A team without an id throws at the !! and lands in the catch, which shows the
                // failure toast.
                joinedTeam?.let { team ->
                    val currentTeam =
                        module.teamListViewModel.findTeam(team.id!!)
                    // Adds the team only when the list holds none with this id, so it is never
                    // listed twice.
                    if (currentTeam == null) {
                        module.teamListViewModel.addTeam(team)
                    }
                    delay(500)
                    module.showTeamJoinSuccessAlert(team)
                }
            } catch (e: Exception) {
                print(e.message)
                withContext(Dispatchers.Main) {
                    Toast.makeText(SYApplication.shared.appContext, "Team join failed!", Toast.LENGTH_SHORT).show()
                }
            }
        }
        SYTrack.shared.trackEvent("teamJoin", mapOf("method" to "teamInvite"))
    }

    fun acceptTeamJoin(code: String, interaction: Boolean) {
        // Here the module's view performs the join itself; the sheet only wraps it. It closes when
        // the view reports a joined team, which then triggers the alert, or through onDismiss,
        // since it cannot be swiped away.
        if (interaction) {
            val configuration = SYBottomSheetConfiguration(
                customTitleView = {
                    SYTeamJoinSheetView()
                },
                customView = {
                    module.viewForTeamJoin(code,
                        onTeamJoinComplete = { team ->
                            BottomSheetService.shared.closeLastSheet()
                            module.showTeamJoinSuccessAlert(team)
                        }
                    )
                },
                buttons = mutableListOf(),
                onDismiss = {
                    BottomSheetService.shared.closeLastSheet()
                },
                isFullScreen = false,
                hidesByGesture = false
            )
            BottomSheetService.shared.show(configuration)
        } else {
            customScope.launch {
                try {
                    val joinedTeam = TeamService.shared.joinTeamByCode(code)
                    // A success toast appears only when the joined team has an id; a null team or
                    // null id shows nothing.
                    joinedTeam?.id?.let {
                        withContext(Dispatchers.Main) {
                            Toast.makeText(SYApplication.shared.appContext, "Team join success!", Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e: Exception) {
                    print(e.message)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(SYApplication.shared.appContext, "Team join failed!", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        SYTrack.shared.trackEvent("teamJoin", mapOf("method" to "teamInvite"))
    }
}
