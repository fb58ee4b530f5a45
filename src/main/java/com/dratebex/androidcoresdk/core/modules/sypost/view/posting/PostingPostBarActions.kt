/*
 * Supplies the posting sheet's top-bar action as one text button, labelled "Schedule" when a
 * scheduled date or scheduled post is set and "Post" otherwise. A click, ignored while a fetch is
 * in progress, launches a main-dispatcher coroutine that creates the post. Only on success does it
 * set postingComplete, ask the home feed and the selected team's feed (found through
 * SYModuleManager) to refresh, and then call onComplete with the view model. The button is enabled
 * only when my feed is included or a team is selected, and no fetch is running.
 */
package com.dratebex.androidcoresdk.core.modules.sypost.view.posting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.dratebex.androidcoresdk.component.SYTextButton
import com.dratebex.androidcoresdk.core.architecture.BottomSheetTopBarActions
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.modules.homefeed.SYHomeFeedModule
import com.dratebex.androidcoresdk.core.modules.team.chat.view.team.SYTeamModule
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PostingPostBarActions(
    private val vm: PostingViewModel,
    private val navController: NavController,
    private val onComplete: (PostingViewModel) -> Unit
) : BottomSheetTopBarActions {

    @Composable
    override fun Actions() {
        PostingPostButton(vm, navController, onComplete)
    }

    val customScope = CoroutineScope(Job())

    @Composable
    fun PostingPostButton(
        vm: PostingViewModel,
        navController: NavController,
        onComplete: (PostingViewModel) -> Unit
    ) {
        // rememberCoroutineScope binds this scope to the button's place in composition, so the
        // posting coroutine is cancelled if the button leaves composition.
        val scope = rememberCoroutineScope()


        SYTextButton(
            text = if (vm.scheduledDate != null || vm.scheduledPost != null)
                "Schedule" else "Post",
            onClick = {
                if (vm.fetchingInProgress) return@SYTextButton

                scope.launch(Dispatchers.Main) {
                    val error = vm.createPost()
                    // A non-null error stops here, so postingComplete stays unset, no feed refresh
                    // is requested and onComplete is not called.
                    if (error != null) return@launch

                    vm.postingComplete = true

                    // Refresh the home feed
                    val homeFeedModule =
                        SYModuleManager.shared.findModule("SYHomeFeedModule") as? SYHomeFeedModule

                    homeFeedModule?.feedViewModel?.fetchFeed(
                        refresh = true
                    ) { /* no-op */ }

                    // Refresh the selected team's feed (if a team was selected)
                    val teamId = vm.team?.id
                    // The team feed refresh is skipped when the post has no team or the team
                    // module lookup fails.
                    if (teamId != null) {
                        val teamModule =
                            SYModuleManager.shared.findModule("SYTeamModule") as? SYTeamModule

                        if (teamModule != null) {
                            val teamViewModel =
                                teamModule.getProfileViewModel(teamId)

                            val teamFeedVM =
                                teamViewModel.teamVM.getFeedVM()

                            teamFeedVM?.fetchFeed(refresh = true) {}
                        }
                    }

                    onComplete(vm)
                }

            },
            enabled = (vm.includesMyFeed || vm.selectedTeams.isNotEmpty()) && !vm.fetchingInProgress
        )
    }



}
