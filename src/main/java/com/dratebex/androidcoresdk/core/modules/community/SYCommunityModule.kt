/*
 * Plugs the community feature into the SDK as an SYModule and answers many callback interfaces for
 * it. Deep-link handling, custom deep-link parsing, menu and navigation, remote config and post
 * types are passed by Kotlin interface delegation to helper objects from the constructor. Most
 * other callbacks are forwarded to the watch-session helper, the menu provider or top-level
 * functions that receive this module. The module holds per-session state: the feed view model,
 * followed communities, cached community profile view models and watch identifiers, all of which
 * reset() clears when a session ends. Session start, session resume and app activation restart
 * new-post monitoring and check for new posts, which lights the feed flag and the menu dot;
 * showing a community post clears both two seconds later.
 */
package com.dratebex.androidcoresdk.core.modules.community

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphBuilder
import com.dratebex.androidcoresdk.architecture.MyAppStateViewModel
import com.dratebex.androidcoresdk.core.architecture.SYModule
import com.dratebex.androidcoresdk.core.architecture.TopAppBarActions
import com.dratebex.androidcoresdk.core.foundation.Post
import com.dratebex.androidcoresdk.core.foundation.PostExtension
import com.dratebex.androidcoresdk.core.foundation.PostExtensionProvider
import com.dratebex.androidcoresdk.core.modules.cache.SYCacheModuleEvent
import com.dratebex.androidcoresdk.core.modules.community.view.CommunityFeedDataSource
import com.dratebex.androidcoresdk.core.modules.community.view.profileview.ProfileOwnerCommunity
import com.dratebex.androidcoresdk.core.modules.community.viewmodel.CommunityProfileViewModel
import com.dratebex.androidcoresdk.core.modules.community.viewmodel.FollowingCommunities
import com.dratebex.androidcoresdk.core.modules.homefeed.SYFeedEventDelegate
import com.dratebex.androidcoresdk.core.modules.homefeed.view.FeedViewModel
import com.dratebex.androidcoresdk.core.modules.profile.architecture.ProfileOwner
import com.dratebex.androidcoresdk.core.modules.remoteconfig.SYRemoteConfigHandler
import com.dratebex.androidcoresdk.core.modules.singlepost.PostTypeProvider
import com.dratebex.androidcoresdk.core.modules.singlepost.postcard.CustomPostCardEventHandler
import com.dratebex.androidcoresdk.core.modules.sponsoredpost.CommunityFollowingEvent
import com.dratebex.androidcoresdk.core.service.SYApplicationDelegate
import com.dratebex.androidcoresdk.core.service.SYCache
import com.dratebex.androidcoresdk.core.service.deeplink.CustomDeepLinkParser
import com.dratebex.androidcoresdk.core.service.deeplink.SYDeepLinkHandler
import com.dratebex.androidcoresdk.core.service.navigation.CustomNavigationProvider
import com.dratebex.androidcoresdk.core.service.navigation.SYMenuItemProvider
import com.dratebex.androidcoresdk.core.service.watchFramework.SYWatchSessionEventProtocol
import com.dratebex.androidcoresdk.core.service.watchFramework.SYWatchWebsocketMessage
import com.dratebex.api.graphql.fragment.PostFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One menu-provider instance backs both SYMenuItemProvider and CustomNavigationProvider. Several
 * of its members are also overridden further down, and each of those overrides simply calls the
 * same instance.
 */
class SYCommunityModule(
    private val deepLinkHandler: SYCommunityModuleDeeplinkHandler = SYCommunityModuleDeeplinkHandler(),
    private val customDeepLinkParser: SYCommunityModuleCustomDeepLinkParser = SYCommunityModuleCustomDeepLinkParser(),
    private val customMenuProvider: SYCommunityModuleMenuProvider = SYCommunityModuleMenuProvider(),
    private val remoteConfigHandler: SYCommunityModuleRemoteConfigHandler = SYCommunityModuleRemoteConfigHandler(),
    private val postTypeProvider: SYCommunityModulePostTypeProvider = SYCommunityModulePostTypeProvider()
) : SYModule(),
    PostExtensionProvider,
    CustomPostCardEventHandler,
    CommunityFollowingEvent,
    SYWatchSessionEventProtocol,
    SYApplicationDelegate,
    SYFeedEventDelegate,
    SYCacheModuleEvent,
    SYDeepLinkHandler by deepLinkHandler,
    CustomDeepLinkParser by customDeepLinkParser,
    SYMenuItemProvider by customMenuProvider,
    CustomNavigationProvider by customMenuProvider,
    SYRemoteConfigHandler by remoteConfigHandler,
    PostTypeProvider by postTypeProvider {

    // Properties
    var emptyStateVideoUploadId: String? = null
    var watchClosed: Boolean = false
    var watchId: String? = null
    /**
     * Receives this module while properties are still being initialized, before the init block has
     * run.
     */
    var followingCommunities = FollowingCommunities(this)
    var feedVM = FeedViewModel(CommunityFeedDataSource())
    var communityProfileVMs: MutableList<CommunityProfileViewModel> = mutableListOf()
    /**
     * The scope runs coroutines on the main thread. Because it uses a plain Job rather than a
     * SupervisorJob, an uncaught exception in any coroutine launched here cancels the whole scope.
     */
    val customScope = CoroutineScope(Job() + Dispatchers.Main)

    /**
     * Runs after the properties above and before the ones below, so these helpers get the module
     * once feedVM and followingCommunities exist. The deep-link parser and post-type provider get
     * no module reference here.
     */
    init {
        deepLinkHandler.theModule = this
        customMenuProvider.setTheModule(this)
        remoteConfigHandler.setTheModule(this)
    }

    private val customPostcardEventHandler = SYCommunityModulePostcardEventHandler()
    var watchRequestId: String = ""
    /**
     * Built last, after init, and keeps a reference to this module.
     */
    private var watchSessionHandler = SYCommunityModuleWatch(this)

    /**
     * Called from onSessionEnd after monitoring has stopped. The watch helper's own state is
     * cleared after the module's fields.
     */
    fun reset() {
        followingCommunities.reset()
        feedVM.reset()
        communityProfileVMs.clear()
        watchRequestId = ""
        watchId = null
        watchClosed = false

        watchSessionHandler.reset()
    }

    /**
     * Looks up a view model in three steps: the in-memory list, then a cached owner, then a
     * brand-new owner. For example, the first call for "c1" with nothing cached stores
     * ProfileOwnerCommunity("c1", null) in SYCache and adds a new view model. A second call
     * returns that same view model. After reset() the list is empty, so the next call wraps the
     * still-cached owner in a fresh view model.
     */
    fun getProfileViewModel(communityId: String): CommunityProfileViewModel {
        // Try to find existing view model
        communityProfileVMs.find {
            it.owner.orgID == communityId
        }?.let { return it }

        // If no, then create a new view model
        val profileOwner = SYCache.shared.getProfileOwner(communityId)

        (profileOwner as? ProfileOwnerCommunity)?.let {
            val vm = CommunityProfileViewModel(it)
            communityProfileVMs.add(vm)
            return vm
        }

        // If no cached owner exists, then create a new profile owner
        val profileOwnerCommunity = ProfileOwnerCommunity(communityId, null)
        SYCache.shared.setProfileOwner(profileOwnerCommunity)

        val vm = CommunityProfileViewModel(profileOwnerCommunity)
        communityProfileVMs.add(vm)

        return vm
    }

    override fun onSessionStart() {
        // Start monitoring community post
        watchSessionHandler.startMonitorNewPosts()
        // Start and resume do the same two things: start monitoring, then do a one-off check.
        checkNewCommunityPosts()
    }

    override fun onSessionResume() {
        // Start monitoring community post
        watchSessionHandler.startMonitorNewPosts()
        checkNewCommunityPosts()
    }

    override fun onSessionEnd(logoutToken: String?) {
        // Stop monitoring community post
        watchSessionHandler.stopMonitorNewPosts()
        this.reset()
    }

    override fun onAppBecomeActive() {
        // Runs on the main dispatcher. Stopping before starting restarts monitoring instead of
        // adding a second monitor, and the silent feed refresh runs after the new-post check is
        // launched.
        this.customScope.launch {
            // Update new post availability
            this@SYCommunityModule.watchSessionHandler.stopMonitorNewPosts()
            this@SYCommunityModule.watchSessionHandler.startMonitorNewPosts()
            checkNewCommunityPosts()
            this@SYCommunityModule.feedVM.updateFeedSilentlyIfNeeded()
        }
    }

    /**
     * Only ever switches the new-post state on; it is switched off in onViewAppear. A failed
     * request is logged and leaves the state unchanged, falling back to "Unknown error" when the
     * exception has no message.
     */
    private fun checkNewCommunityPosts() {
        this@SYCommunityModule.customScope.launch {
            try {
                if (SYCommunityModuleAPI.shared.newCommunityPosts()) {
                    feedVM.setNewPostAvailable(true)
                    setHasUnreadPosts(true)
                }
            } catch (currentException: Exception) {
                Log.e(
                    "SYCommunityModule",
                    currentException.localizedMessage ?: "Unknown error"
                )
            }
        }
    }

    override fun profileViewPath(
        owner: ProfileOwner,
        post: Post
    ): String? {
        return customPostcardEventHandler.profileViewPath(owner, post)
    }

    /**
     * Acts only when one of the post's extensions is a CommunityPostExtension. After a 2000 ms
     * delay it clears both the feed flag and the menu dot, and each appearance launches its own
     * delayed coroutine.
     */
    override fun onViewAppear(post: Post) {
        // Check if post is a community post
        if (post.extensions.find { it is CommunityPostExtension } != null) {
            this@SYCommunityModule.customScope.launch {
                delay(2000)
                feedVM.newPostAvailable.value = false
                setHasUnreadPosts(false)
            }
        }
    }

    /**
     * Explicitly forwarded to the same menu provider that already backs the delegated interfaces.
     */
    @Composable
    override fun MenuItemView(selected: Boolean) {
        customMenuProvider.MenuItemView(selected)
    }

    override fun customNavGraph(
        builder: NavGraphBuilder,
        controller: NavHostController,
        appStateVM: MyAppStateViewModel,
    ) {
        customMenuProvider.customNavGraph(builder, controller, appStateVM = appStateVM)
    }

    override fun appBarActions(): TopAppBarActions {
        return customMenuProvider.appBarActions()
    }

    override fun onViewBackEvent() {
        customMenuProvider.onViewBackEvent()
    }

    override fun onSingleTap(isCurrentTabActive: Boolean) {
        customMenuProvider.onSingleTap(isCurrentTabActive)
    }

    override fun onDoubleTap(isCurrentTabActive: Boolean) {
        customMenuProvider.onDoubleTap(isCurrentTabActive)
    }

    /**
     * Does nothing if the provider has no menu item yet.
     */
    fun setHasUnreadPosts(hasUnread: Boolean) {
        customMenuProvider.menuItem()?.let {
            it.showDot = hasUnread
        }
    }

    /**
     * Follow, unfollow, cache clearing and post-extension lookup are done by top-level functions
     * that take this module as their first argument.
     */
    override fun onFollowCommunity(communityId: String) {
        onFollow(this, communityId)
    }

    override fun onUnfollowCommunity(communityId: String) {
        onUnfollow(this, communityId)
    }

    override fun onClearCache() {
        clearCommunityCache(this)
    }

    override fun postExtension(post: PostFragment): PostExtension? {
        return findPostExtension(this, post)
    }

    override fun onWatchSessionPause() {
        watchSessionHandler.onWatchSessionPause()
    }

    override fun onWatchSessionResume() {
        watchSessionHandler.onWatchSessionResume()
    }

    /**
     * Watch-socket messages are accepted and handled entirely by the watch-session helper.
     */
    override fun canHandleWatchResponse(response: SYWatchWebsocketMessage?): Boolean {
        return watchSessionHandler.canHandleWatchResponse(response)
    }

    override fun handleWatchResponse(response: SYWatchWebsocketMessage?) {
        watchSessionHandler.handleWatchResponse(response)
    }

    /**
     * Starting the app needs no work here; session callbacks drive monitoring instead.
     */
    override fun onApplicationStart() {
        // Do nothing
    }
}
