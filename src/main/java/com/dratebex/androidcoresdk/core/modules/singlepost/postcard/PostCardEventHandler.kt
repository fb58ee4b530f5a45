/*
 * Routes taps on a post card to their effects: profile, team and community pages, post and comment
 * screens, likes sheets, URLs, a media lightbox, file attachments and scheduled-post edit and
 * delete. Callers reach the handler through the single `shared` instance and call `handleEvent`
 * with the tapped event, the post and an optional parameter. Profile taps go through
 * `navigateLinkToProfileView`, which first asks each module that implements
 * `CustomPostCardEventHandler` for a route and only then builds a default one. The scheduled-post
 * events read the post and view model stored by `setScheduledPostVM`, so that call must come
 * first.
 */
package com.dratebex.androidcoresdk.core.modules.singlepost.postcard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.mutableIntStateOf
import androidx.navigation.NavController
import com.dratebex.androidcoresdk.component.SYAlertViewConfiguration
import com.dratebex.androidcoresdk.component.SYBottomSheetConfiguration
import com.dratebex.androidcoresdk.component.SYLightbox.DefaultLightboxDataSource
import com.dratebex.androidcoresdk.core.architecture.SYApplication
import com.dratebex.androidcoresdk.core.architecture.SYModuleManager
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.Upload
import com.dratebex.androidcoresdk.core.modules.community.view.profileview.ProfileOwnerCommunity
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostEx
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostPostingHeader
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostPostingView
import com.dratebex.androidcoresdk.core.modules.homefeed.view.scheduledPost.ScheduledPostsViewModel
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.modules.profile.view.userProfileView.ProfileOwnerUser
import com.dratebex.androidcoresdk.core.modules.singlepost.likeslist.LikesListView
import com.dratebex.androidcoresdk.core.modules.singlepost.likeslist.LikesListViewHeader
import com.dratebex.androidcoresdk.core.modules.team.view.teamProfile.ProfileOwnerTeam
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxItem
import com.dratebex.androidcoresdk.core.service.lightbox.SYLightboxService
import com.dratebex.androidcoresdk.core.service.media.MediaService
import com.dratebex.androidcoresdk.core.service.modal.AlertViewService
import com.dratebex.androidcoresdk.core.service.modal.BottomSheetService
import com.dratebex.androidcoresdk.core.service.navigation.NavigationService
import com.dratebex.androidcoresdk.utils.Route
import com.dratebex.androidcoresdk.utils.currentRouteArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every caller shares one instance through `shared`, so each field below holds whatever the most
 * recent caller last stored.
 */
class PostCardEventHandler() {
    companion object{
        val shared = PostCardEventHandler()
    }

    var urlToNavigate: String? = null
    var post: Post? = null
    var selectedUpload: Upload? = null

    var singlePostViewActive = false
    var userProfileViewActive = false
    var showWebView = false
    var showDocumentView = false

    var navigateToTeam: Boolean = false
    /**
     * Renames the generated JVM setter so it does not clash with the explicit
     * `setFeedVM(FeedViewModel?)`, which has the same JVM signature.
     */
    @set:JvmName("assignFeedVM")
    var feedVM: FeedViewModel? = null
    /**
     * Set only through `setScheduledPostVM`; while it is null the edit and delete events return
     * without doing anything.
     */
    private var scheduledPostVM: ScheduledPostsViewModel? = null
    /**
     * Built without a dispatcher, so coroutines launched here run on `Dispatchers.Default` under
     * one shared parent `Job`.
     */
    val customScope = CoroutineScope(Job())

    fun setFeedVM(fvm: FeedViewModel? = null) {
        feedVM = fvm
    }

    /**
     * Also stores the post, because the team-name, edit and delete events read `this.post` rather
     * than the post passed to `handleEvent`.
     */
    fun setScheduledPostVM(vm: ScheduledPostsViewModel, post: Post) {
        scheduledPostVM = vm
        this.post = post
    }

    /**
     * `param` depends on the event: a `String` URL for `evtUrl`, an `Int` start index for
     * `evtOpenLightbox` and an `Upload` for `evtAttachment`. A wrong type makes that branch return
     * silently.
     */
    fun handleEvent(
        navController: NavController,
        event: SYPostCardEvent,
        post: Post,
        param: Any?,
        postCardVM: PostCardViewModel? = null
    ) {

        when(event) {
            SYPostCardEvent.evtUserName -> {
                // A non-empty community id wins over the author, so a community post opens the
                // community profile and never the poster's profile.
                post.community?.communityFragment?.id?.takeIf { it.isNotEmpty() }?.let { cid ->
                    if (cid != currentRouteArg(navController, "communityId") ?: currentRouteArg(navController, "ownerId")) {
                        // A cached owner is reused; on a miss a new owner is built and cached
                        // before navigating, so later taps hit the cache.
                        SYCache.shared.getProfileOwner(cid)?.let {
                            navigateLinkToProfileView(it, post, navController)
                        } ?: run {
                            val owner = ProfileOwnerCommunity(cid, null)
                            SYCache.shared.setProfileOwner(owner)
                            navigateLinkToProfileView(owner, post, navController)
                        }
                    }
                } ?: run {
                    // Reached only when the community id is null or empty; if `userId` is also
                    // null, nothing happens.
                    post.createdBy?.userId?.let { uid ->
                        if (uid != currentRouteArg(navController, "userId") ?: currentRouteArg(navController, "ownerId")) {
                            SYCache.shared.getProfileOwner(uid)?.let {
                                navigateLinkToProfileView(it, post, navController)
                            } ?: run {
                                val owner = ProfileOwnerUser(uid)
                                SYCache.shared.setProfileOwner(owner)
                                navigateLinkToProfileView(owner, post, navController)
                            }
                        }
                    }
                }
            }

            SYPostCardEvent.evtTeamName -> {
                // Tests the stored post, not the `post` parameter: scheduled posts show the list
                // of teams they post to instead of opening a team page.
                if (this.post is ScheduledPostEx) {
                    openTeamList()
                }
                else {
                    post.team?.id?.let { teamId ->
                        if (currentRouteArg(navController, "teamId") != teamId) {
                            // Also skips navigation when the feed has this team selected already,
                            // not only when the route's `teamId` matches.
                            if (feedVM?.selectedTeam?.id != teamId) {
                                SYCache.shared.getProfileOwner(teamId)?.let {
                                    navigateLinkToProfileView(it, post, navController)
                                } ?: run {
                                    val owner = ProfileOwnerTeam(teamId, post.team)
                                    SYCache.shared.setProfileOwner(owner)
                                    navigateLinkToProfileView(owner, post, navController)
                                }
                            }
                        }
                    }
                }
            }

            // The label and the button both open the post screen and differ only in the boolean
            // passed to `Route.Post` and in which route argument they compare with the post id.
            SYPostCardEvent.evtCommentLabel -> {
                post.id?.let { pid ->
                    if (currentRouteArg(navController, "postId") != pid) {
                        navController.navigate(Route.Post(pid, false))
                    }
                }
            }

            SYPostCardEvent.evtCommentButton -> {
                post.id?.let { pid ->
                    if (currentRouteArg(navController, "id") != pid) {
                        navController.navigate(Route.Post(pid, true))
                    }
                }
            }

            SYPostCardEvent.evtLikeLabel -> {
                // The likes list only opens for posts without a non-empty community id; a
                // community post does nothing here.
                post.community?.communityFragment?.id?.takeIf { it.isNotEmpty() } ?: run {
                    // A handler returned by the post takes over the tap completely, and the
                    // default likes sheet is not shown.
                    post.customLikeTapHandler()?.let {
                        it()
                    } ?: run {
                        BottomSheetService.shared.show(
                            SYBottomSheetConfiguration(
                                customTitleView = {
                                    LikesListViewHeader(post)
                                },
                                customView = {
                                    LikesListView(post, onTouchUser = { user ->
                                        user.userId?.let { uid ->
                                            BottomSheetService.shared.closeLastSheet()
                                            // Closes the likes sheet before navigating to the
                                            // tapped user's profile.
                                            navController.navigate("profile/$uid")
                                        }
                                    })
                                },
                                buttons = listOf(),
                                onDismiss = {
                                    BottomSheetService.shared.closeLastSheet()
                                }
                            )
                        )
                    }
                }
            }

            SYPostCardEvent.evtUrl -> {
                val url = param as? String ?: return
                val context = SYApplication.shared.appContext ?: return
                // Matches metadata by `requestedUrl`; when no item matches or `openInWebView` is
                // null, the URL opens in the web view by default.
                val metadata = postCardVM?.metadataItems?.firstOrNull { it.requestedUrl == url }
                val useWebView = metadata?.openInWebView ?: true
                NavigationService.shared.openURL(context, url, useWebView)
            }

            SYPostCardEvent.evtOpenLightbox -> {
                val startIndex = param as? Int ?: return
                // `startIndex` counts positions in this filtered list, not in `post.uploads`. For
                // example, uploads [pdf, image, video] with index 1 give filtered [image, video],
                // and index 1 opens the video.
                val lightboxItems = post.uploads
                    .filter { it.contentType?.startsWith("image/") == true || it.contentType?.startsWith("video/") == true}
                    .map { SYLightboxItem(upload = it, postId = post.id, canEdit = false) }

                // An index at or past the end of the filtered list, such as 2 for two items, shows
                // nothing.
                if (lightboxItems.isNotEmpty() && lightboxItems.size > startIndex) {
                    val dataSource = DefaultLightboxDataSource(lightboxItems, startIndex = startIndex)
                    SYLightboxService.shared.show(datasource = dataSource)
                }
                return
            }

            SYPostCardEvent.evtEditScheduledPost -> {
                val scheduledPostVM = scheduledPostVM ?: return
                // The cast throws unless `setScheduledPostVM` stored a `ScheduledPostEx`.
                scheduledPostVM.setScheduledPostForEditing(this.post as ScheduledPostEx)
                navController.navigate("edit")
            }

            // Deletion is only confirmed here; the post is removed when the primary button is
            // tapped.
            SYPostCardEvent.evtDeletePost -> {
                val scheduledPostVM = scheduledPostVM ?: return
                val scheduledPost = this.post as ScheduledPostEx

                val cfg = SYAlertViewConfiguration(
                    title = "DELETE?",
                    message = "Are you sure you want to delete this scheduled post? You won't be able to undo this action",
                    secondaryButtonLabel = "Cancel",
                    primaryButtonLabel = "Delete",
                    secondaryButtonHandler = {
                        AlertViewService.shared.close()
                    },
                    primaryButtonHandler = {
                        customScope.launch {
                            // The alert closes only after `deleteScheduledPost` returns, so it
                            // stays visible while the delete runs.
                            scheduledPostVM.deleteScheduledPost(scheduledPost)
                            AlertViewService.shared.close()
                        }
                    })

                AlertViewService.shared.open(cfg)
            }

            SYPostCardEvent.evtAttachment -> {
                val context = SYApplication.shared.appContext ?: return
                val upload = param as? Upload ?: return

                customScope.launch {
                    // A missing id or file name is passed on as an empty string; a null result
                    // means nothing is opened.
                    val tempUrl = MediaService.shared.downloadUploadFile(upload.id ?: "", upload.fileName ?: "")
                    tempUrl?.let {
                        NavigationService.shared.openFile(context, it, upload.contentType ?: "")
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Asks modules in `SYModuleManager` order, and the first `CustomPostCardEventHandler` that
     * returns a non-null path supplies the route.
     */
    private fun navigateLinkToProfileView(owner: ProfileOwner, post: Post, navController: NavController) {
        var route: String? = null

        SYModuleManager.shared.modules.firstOrNull  {
            val customHandler = (it as? CustomPostCardEventHandler)

            if (customHandler != null) {
                val r = customHandler.profileViewPath(owner, post)
                if (r != null) {
                    // the close callback is built here but not handed on
                    val onClose = { customHandler.onProfileViewClose() }
                    route = r
                }
            }

            // Returning true ends the `firstOrNull` search once a route is found, so later
            // handlers are never asked.
            return@firstOrNull route != null
        }


        // A custom route replaces the default one, and the return skips the type-based routes
        // below.
        route?.let {
            navController.navigate(it)
            return
        }

        (owner as? ProfileOwnerTeam)?.profileID?.let {
            // Default routes depend on the owner's type: `team/`, `community/` or `profile/`
            // followed by `profileID`. An owner with a null `profileID` causes no navigation.
            navController.navigate("team/$it")
        }

        (owner as? ProfileOwnerCommunity)?.profileID?.let {
            navController.navigate("community/$it")
        }

        (owner as? ProfileOwnerUser)?.profileID?.let {
            navController.navigate("profile/$it")
        }
    }

    private fun openTeamList() {
        // Works only for scheduled posts; any other stored post makes this return without showing
        // the sheet.
        val scheduledPost = post as? ScheduledPostEx ?: return
        // The tab selection starts at 0 and is created again each time the sheet opens, so the
        // first tab is selected on every opening.
        val selectedTab = mutableIntStateOf(0)

        // Sets up the bottom-sheet top bar with title and close button before the sheet is shown.
        NavigationService.shared.customBottomSheetTopBar(showBackButton = false, showCloseButton = true, backButtonAction = { BottomSheetService.shared.closeLastSheet() }, title = "POSTING TO")
        BottomSheetService.shared.show(
            SYBottomSheetConfiguration(
                customTitleView = { ScheduledPostPostingHeader() },
                customView = { ScheduledPostPostingView(scheduledPost, selectedTab) },
                buttons = listOf(),
                onDismiss = { BottomSheetService.shared.closeLastSheet() }
            ))
    }
}
